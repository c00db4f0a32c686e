package com.quavano.goodmorningimages.utils;

import b.p.d_2;
import b.p.f;
import b.p.j;
import b.p.o;

    /**
     * Forwards ON_START to AppOpenManager.onStart at most once per logger. Calls with onAny set
     * are ignored.
     */
    public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager app) {
        appOpenManager = app;
    }

    @Override
    public void a(j owner, f.a_2 event, boolean onAny, o logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == f.a_2.ON_START) {
            if (hasLogger) {
                // record the call and skip it if it was already made
                Integer calledMask = logger.a.get("onStart");
                int previousMask = calledMask != null ? calledMask : 0;
                // Bit 1 marks onStart. For example, a stored 0 becomes 1 and the call goes
                // through, while a stored 1 means it is skipped.
                boolean alreadyCalled = (previousMask & 1) != 0;
                logger.a.put("onStart", previousMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            appOpenManager.onStart();
        }
    }
}
