// Stand-in for the smart-home UI kit, which is not served here (see README): only the members the app calls.
package com.tuya.smart.uispecs.component.recyclerView.swipe;

/** A tapped swipe-menu button: its side (-1 right, 1 left), its row and its place in the menu. */
public class SwipeMenuBridge {
    private final int direction;
    private final int adapterPosition;
    private final int position;

    SwipeMenuBridge(int direction, int adapterPosition, int position) {
        this.direction = direction;
        this.adapterPosition = adapterPosition;
        this.position = position;
    }

    public void closeMenu() {
    }

    public int getDirection() { return direction; }
    public int getAdapterPosition() { return adapterPosition; }
    public int getPosition() { return position; }
}
