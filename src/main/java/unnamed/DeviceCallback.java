package unnamed;

/**
 * Scan callbacks start with the status of the scan request.
 */
public interface DeviceCallback extends StatusCallback {
}
