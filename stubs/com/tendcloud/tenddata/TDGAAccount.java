// Stand-in for TalkingData's account: logs the account and its type.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    public enum AccountType { ANONYMOUS }

    private final String id;

    private TDGAAccount(String id) {
        this.id = id;
    }

    /**
     * Only logs and wraps the id here, unlike TalkingData, which registers the account.
     */
    public static TDGAAccount setAccount(String id) {
        Log.i(TalkingDataGA.TAG, "setAccount " + id);
        return new TDGAAccount(id);
    }

    public void setAccountType(AccountType type) {
        Log.i(TalkingDataGA.TAG, "setAccountType " + id + " " + type);
    }
}
