/*
 * Shared runnable that sets ButterKnifeClickListener.enabled back to true, which lets clicks
 * through again.
 */
package app.click;

public final class ReenableClickRunnable implements Runnable {
    public static final ReenableClickRunnable INSTANCE = new ReenableClickRunnable();

    private ReenableClickRunnable() {}

    @Override
    public final void run() {
        ButterKnifeClickListener.enabled = true;
    }
}
