// Stand-in for Mintegral SDK internals: a background task and its state listener.
package com.mintegral.msdk.base.common.e;

public abstract class a {
    public interface b {
        void a(int state);
    }

    public static class a_2 {
        public static final int e = 4;
    }

    public abstract void a();

    public abstract void b();
}
