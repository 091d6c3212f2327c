// Stand-in for FancyShowCaseView 1.x (me.toptas.fancyshowcase), which the registry does not serve:
// told when a custom guide layout has been inflated.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
