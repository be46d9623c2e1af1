package duia.living.sdk.core.base;

import com.evdanix.tool_core.helper.BaseDialogHelper;

/**
 * Base of the live room's full-screen dialogs (red packets): a BaseDialogHelper whose subclasses
 * build their own view and show themselves.
 */
public abstract class LivingBaseDialogHelper extends BaseDialogHelper {
}
