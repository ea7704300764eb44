package unnamed;

/**
 * A task that UpdateThread runs once per frame beside the current page.
 */
public interface UpdateTask {
    /**
     * Called once per frame with that frame's time and animator.
     */
    void update(long time, Animator animator);
}
