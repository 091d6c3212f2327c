// Stand-in for CardStackView 2.x (com.yuyakaido.android.cardstackview), which the registry does not
// serve: what a CardStackLayoutManager reports while cards are dragged, swiped away or shown.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {
    /** The top card is being dragged; ratio 0..1 is how close it is to being swiped away. */
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    /** The drag ended short of a swipe and the card went back. */
    void onCardCanceled();

    /** The card at position became the top card. */
    void onCardAppeared(View view, int position);

    /** The card at position left the top of the stack. */
    void onCardDisappeared(View view, int position);
}
