package transition;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * The tab text colour of an indicator moves from the unselected to the selected colour as the
 * pager is swiped (the tab view is the TextView itself).
 */
public class ColorTransition extends OnTransitionTextListener {
}
