package unnamed;

/**
 * Callbacks for a named task; onProgress reports progress out of max for that name.
 */
public interface ConnectionListener {
    void onName(String name);
    void onProgress(String name, int max, int progress);
}
