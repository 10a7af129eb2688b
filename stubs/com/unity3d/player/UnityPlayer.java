// Stand-in for Unity's UnityPlayer: logs each message a plug-in sends to a game object.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs here; in Unity this call invokes the named method on the game object.
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
