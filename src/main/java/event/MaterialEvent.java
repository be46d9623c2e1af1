package event;

import com.evdanix.ssx.lib_common.ssx.bean.TeachMaterialVo;

/**
 * Carries the SKU's teaching materials to the home list once they are loaded.
 */
public class MaterialEvent {
    private final TeachMaterialVo material;

    public MaterialEvent(TeachMaterialVo material) {
        this.material = material;
    }

    public TeachMaterialVo getMaterial() {
        return material;
    }
}
