/*
 * Lets tests reopen DebouncingOnClickListener's static click flag, which only code in that
 * listener's own package can reach.
 */
package butterknife.internal;

/**
 * ButterKnife's click guard: DebouncingOnClickListener shuts its package-private static flag on a
 * click and opens it again from a message it posts to the main looper. Robolectric drops that
 * message when a test ends, so a test that ends right after a click would leave every later click
 * in the JVM unanswered; TestSupport opens the guard before each test.
 */
public final class ClickGuard {

    private ClickGuard() {
    }

    public static void open() {
        DebouncingOnClickListener.enabled = true;
    }
}
