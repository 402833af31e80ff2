/*
 * Clears pressedOnce on the given BackPressTimer when run, restoring the first-press state.
 */
package app.util;

class ResetFlagTask implements Runnable {
    final BackPressTimer backPressTimer;

    ResetFlagTask(BackPressTimer timer) {
        this.backPressTimer = timer;
    }

    @Override
    public void run() {
        backPressTimer.pressedOnce = false;
    }
}
