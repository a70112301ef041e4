package unnamed;

/**
 * Adds no members to BaseCallback; it exists only as a distinct type.
 */
public interface CameraCallback extends BaseCallback {
}
