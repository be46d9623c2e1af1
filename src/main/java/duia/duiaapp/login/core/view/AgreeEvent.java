package duia.duiaapp.login.core.view;

/**
 * Posted when the user agrees to the privacy policy in PrivacyGuideDialog.
 */
public class AgreeEvent {
}
