package duia.duiaapp.login.core.view;

/**
 * Posted when the user refuses the privacy policy on the last page of PrivacyGuideDialog; the app
 * then exits.
 */
public class AppExitEvent {
}
