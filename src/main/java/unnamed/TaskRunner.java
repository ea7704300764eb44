package unnamed;

/**
 * The shared task runner that StyleRegistry keeps a place for.
 */
public class TaskRunner {
}
