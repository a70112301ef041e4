package unnamed;

import androidx.versionedparcelable.VersionedParcelable;

/**
 * Adds no members to the support library's VersionedParcelable; it exists only as a distinct type.
 */
public interface CameraCallback extends VersionedParcelable {
}
