// A small stand-in for the Groupie library (com.xwray.groupie), which no registry serves: only the members
// this app calls, over RecyclerView.
package com.xwray.groupie;

/** A group of items shown as consecutive rows. */
public interface Group {
    int getItemCount();

    Item getItem(int position);

    int getPosition(Item item);
}
