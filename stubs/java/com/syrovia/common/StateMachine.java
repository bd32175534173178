// Stand-in for the printer SDK's com.syrovia.common.StateMachine, written from its caller
// BluetoothBlePrinter: nested states, messages, one-shot timers and a counter, run on a
// HandlerThread.
package com.syrovia.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.FutureTask;

/**
 * A state is an int; clearing its lowest nonzero byte gives its parent (0 is the root), so
 * 0x20100100 sits in 0x20100000, which sits in 0x20000000. A message goes to the current state
 * and up its parents until a handler returns nonzero. A transition sends MSG_EXIT to the states
 * it leaves (innermost first) and MSG_ENTER to the states it enters (outermost first); a
 * transition to the current state leaves and enters it again.
 */
public abstract class StateMachine {

    private static final int MSG_ENTER = 0x7F0000F1;
    private static final int MSG_EXIT = 0x7F0000F2;
    private static final int MSG_TIMER = 0x7F0000F3;
    private static final int MSG_NEXT = 0x7F0000F4;
    private static final int MSG_STATE_TIMEOUT = 0x7F0000F6;

    /** Free for the subclass's own counting, e.g. retries within a state. */
    protected int counter;

    private final Handler handler;
    private volatile int state;

    public StateMachine(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message m) {
                dispatch(m.what, m.arg1, m.obj);
            }
        };
    }

    /** Returns nonzero when the message is handled; 0 passes it on to the parent state. */
    public abstract int handleMessage(int state, int msg, int arg, Object obj);

    public final int getState() {
        return state;
    }

    /** Runs at once on the machine's thread; from another thread it waits until done. */
    public final void transitionTo(final int target) {
        runOnMachine(new Runnable() {
            @Override
            public void run() {
                int common = target == state ? parent(target) : target;
                while (!isWithin(state, common))
                    common = parent(common);
                for (int s = state; s != common; s = parent(s))
                    handleMessage(s, MSG_EXIT, 0, null);
                state = target;
                enter(common, target);
            }
        });
    }

    /** Queues a message for the current state; returns 0 once the machine has quit. */
    public final int sendMessage(int msg, int arg, Object obj) {
        return handler.sendMessage(handler.obtainMessage(msg, arg, 0, obj)) ? 1 : 0;
    }

    /** Runs a task on the machine's thread. */
    public final boolean post(Runnable task) {
        return handler.post(task);
    }

    /** Drops queued messages and timers and leaves every state, back to the root. */
    public final void reset() {
        handler.removeCallbacksAndMessages(null);
        counter = 0;
        transitionTo(0);
    }

    public final void quit() {
        handler.getLooper().quitSafely();
    }

    protected final void startTimer(int ms) {
        restart(MSG_TIMER, ms);
    }

    protected final void stopTimer() {
        handler.removeMessages(MSG_TIMER);
    }

    protected final void startStateTimeout(int ms) {
        restart(MSG_STATE_TIMEOUT, ms);
    }

    protected final void stopStateTimeout() {
        handler.removeMessages(MSG_STATE_TIMEOUT);
    }

    protected final void scheduleNext(int ms) {
        restart(MSG_NEXT, ms);
    }

    protected final void cancelNext() {
        handler.removeMessages(MSG_NEXT);
    }

    private void restart(int msg, int ms) {
        handler.removeMessages(msg);
        handler.sendEmptyMessageDelayed(msg, ms);
    }

    private int dispatch(int msg, int arg, Object obj) {
        for (int s = state; s != 0; s = parent(s)) {
            int ret = handleMessage(s, msg, arg, obj);
            if (ret != 0)
                return ret;
        }
        return 0;
    }

    private void enter(int from, int to) {
        if (to == from)
            return;
        enter(from, parent(to));
        handleMessage(to, MSG_ENTER, 0, null);
    }

    private static int parent(int s) {
        for (int mask = 0xFF; mask != 0; mask <<= 8) {
            if ((s & mask) != 0)
                return s & ~mask;
        }
        return 0;
    }

    private static boolean isWithin(int s, int ancestor) {
        for (; s != 0; s = parent(s)) {
            if (s == ancestor)
                return true;
        }
        return ancestor == 0;
    }

    private void runOnMachine(Runnable task) {
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
            return;
        }
        FutureTask<Void> future = new FutureTask<>(task, null);
        if (handler.post(future)) {
            try {
                future.get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
