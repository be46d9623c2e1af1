package events;

/**
 * Posted after the main screen asked for the SKU's teaching materials: whether there are any (the
 * materials tab shows only then).
 */
public class MaterialLoadEvent {
    private final boolean hasMaterials;

    public MaterialLoadEvent(boolean hasMaterials) {
        this.hasMaterials = hasMaterials;
    }

    public boolean isHasMaterials() {
        return hasMaterials;
    }
}
