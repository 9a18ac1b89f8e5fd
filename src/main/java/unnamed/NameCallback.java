package unnamed;

/** Result of renaming the connected device: onSuccess(true) once the new name is sent, onFailure(false) when sending fails. */
public interface NameCallback {
    /**
     * Both methods take the same flag. Which method is called already gives the outcome.
     */
    void onSuccess(boolean success);

    void onFailure(boolean success);
}
