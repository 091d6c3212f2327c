// Stand-in for CardStackView 2.x (com.yuyakaido.android.cardstackview), which the registry does not
// serve: which edge the cards behind the top card peek out from (None: straight behind it).
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None,
    Top
}
