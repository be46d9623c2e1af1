package transition;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Tab text of an indicator that grows and takes the selected colour as its page is chosen
 * (selected size and colour first, then the unselected ones).
 */
public class TabTextTransitionListener extends OnTransitionTextListener {

    public TabTextTransitionListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        super(selectSize, unSelectSize, selectColor, unSelectColor);
    }
}
