package com.belvitia.xinhai.common.tool;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A seconds countdown: the callbacks come from a timer thread, countdownNotice(n) right away and
 * then once a second with the seconds left, then countdownEnd() once.
 */
public class Countdown {

    private final ICountdown iCountdown;
    private Timer timer;

    public Countdown(ICountdown iCountdown) {
        this.iCountdown = iCountdown;
    }

    public synchronized void startCountdown(final int seconds) {
        // A running countdown is stopped first, so one instance never has two timers ticking.
        cancel();
        // Daemon thread, so the timer does not keep the process alive.
        timer = new Timer("Countdown", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            private int left = seconds;

            @Override
            public void run() {
                if (left > 0) {
                    // seconds=3 gives 3, 2, 1 at 0s, 1s, 2s and countdownEnd at 3s; seconds<=0
                    // ends on the first tick.
                    iCountdown.countdownNotice(left--);
                } else {
                    // Inside the task this is TimerTask.cancel(): the ticks stop, but the Timer
                    // stays in the field until cancel() or the next start.
                    cancel();
                    iCountdown.countdownEnd();
                }
            }
        }, 0, 1000);
    }

    /**
     * Stops the ticks; countdownEnd is not called.
     */
    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface ICountdown {
        void countdownNotice(int secondsLeft);

        void countdownEnd();
    }
}
