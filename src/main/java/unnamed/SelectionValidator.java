package unnamed;

/**
 * Asked before a photo of the photo picker is selected or unselected: false vetoes the toggle
 * (e.g. when the most photos allowed are already selected).
 */
public interface SelectionValidator {
    boolean validate(int position, PhotoItem photo, boolean isSelected, int selectedCount);
}
