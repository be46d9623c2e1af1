/*
 * Reports the wheel's current selection to its listener, skipping negative positions and any
 * position equal to the last one reported; oldIndex starts at -1, so the first valid position is
 * always reported.
 */
package com.evdanix.recruit.view.wheelview;

final class OnItemSelectedRunnable implements Runnable {
    public int oldIndex = -1;
    final  WheelView wheelView;

   OnItemSelectedRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        if (wheelView.getSelectedPosition() < 0) {
            return;
        }

        if (wheelView.getSelectedPosition() == oldIndex) {
            return;
        }

        this.oldIndex = wheelView.getSelectedPosition();
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
    }
}
