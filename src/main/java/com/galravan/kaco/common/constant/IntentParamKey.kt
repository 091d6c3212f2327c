package com.galravan.kaco.common.constant

/**
 * Keys of intent extras and fragment arguments; callers use each entry's name as the key.
 */
enum class IntentParamKey {
    /** A Parcelable or Serializable bean handed to a screen or dialog. */
    BEAN,

    /** A message handed to a screen or dialog, as an object or as JSON text. */
    MESSAGE,

    /** An id. */
    ID,

    /** The operation a screen performs. */
    OPERATE,

    /** Where the screen was opened from. */
    SOURCE,

    /** A live program id. */
    PROGRAM_ID,

    /** The tab the main screen opens on. */
    TARGET_INDEX,

    /** Whether the screen returns to the main screen when it closes. */
    EXTRA_FLAG_GO_HOME,

    /** Whether the screen was opened from a home page. */
    IS_FROM_HOMEPAGE,

    /** The greeting words being edited. */
    KEY_GREET_WORDS,

    /** The greeting photo being edited. */
    KEY_GREET_PHOTO,

    /** Which relation list a screen shows: 1 following, 2 followers, 3 likes. */
    KEY_RELATION_ADAPTER_TYPE
}
