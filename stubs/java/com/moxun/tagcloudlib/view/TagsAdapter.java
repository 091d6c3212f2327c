// Stand-in for TagCloudView (com.moxun.tagcloudlib), which the registry does not serve: what a
// TagCloudView asks of its data. getPopularity ranks a tag (higher sits nearer the front at start);
// onThemeColorChanged hands each tag view a colour that fades as the tag turns away.
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class TagsAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    public abstract void onThemeColorChanged(View view, int themeColor);
}
