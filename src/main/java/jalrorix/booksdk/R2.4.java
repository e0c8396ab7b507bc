package jalrorix.booksdk;

import android.support.annotation.AttrRes;

/**
 * Holds resource IDs as static final int constants. Unlike fields read at run time, these are
 * compile-time constants, so they can appear where Java demands a constant expression, such as
 * annotation arguments and switch case labels. Because javac inlines each value into every class
 * that uses it, changing a number here has no effect on already-compiled callers until they are
 * rebuilt too. The class is final and has only nested holders, so it is never instantiated or
 * extended.
 */
public final class R2 {

    /**
     * Attribute IDs for this package. Each value follows the Android resource ID layout
     * 0xPPTTEEEE: the top byte is the package, the next byte is the resource type, and the low 16
     * bits are the entry index within that type. Every constant here shares the prefix 0x7f04, so
     * package and type stay fixed and only the entry index varies. The entries run in name order
     * with strictly consecutive indices and no gaps or duplicates. A lookup that assumes one name
     * maps to one ID depends on that uniqueness holding.
     */
    public static final class attr {
        @AttrRes public static final int buttonTintMode = 0x7f04005b;

        /**
         * Each following constant is exactly one more than the previous. For example, 0x7f04005b +
         * 1 = 0x7f04005c. Inserting a name out of sequence would break that pattern, and any code
         * relying on adjacency (such as range checks between two IDs) would then give wrong
         * results.
         */
        @AttrRes public static final int cardBackgroundColor = 0x7f04005c;

        @AttrRes public static final int cardCornerRadius = 0x7f04005d;

        @AttrRes public static final int cardElevation = 0x7f04005e;

        @AttrRes public static final int cardMaxElevation = 0x7f04005f;

        @AttrRes public static final int cardPreventCornerOverlap = 0x7f040060;

        @AttrRes public static final int cardUseCompatPadding = 0x7f040061;

        @AttrRes public static final int cardViewStyle = 0x7f040062;

        @AttrRes public static final int chainUseRtl = 0x7f040063;

        @AttrRes public static final int checkboxStyle = 0x7f040064;

        @AttrRes public static final int checkedTextViewStyle = 0x7f040065;

        @AttrRes public static final int closeIcon = 0x7f040066;

        @AttrRes public static final int closeItemLayout = 0x7f040067;

        @AttrRes public static final int collapseContentDescription = 0x7f040068;

        @AttrRes public static final int collapseIcon = 0x7f040069;

        @AttrRes public static final int collapsedTitleGravity = 0x7f04006a;

        @AttrRes public static final int collapsedTitleTextAppearance = 0x7f04006b;

        @AttrRes public static final int color = 0x7f04006c;

        @AttrRes public static final int colorAccent = 0x7f04006d;

        @AttrRes public static final int colorBackgroundFloating = 0x7f04006e;

        @AttrRes public static final int colorButtonNormal = 0x7f04006f;

        @AttrRes public static final int colorControlActivated = 0x7f040070;

        @AttrRes public static final int colorControlHighlight = 0x7f040071;

        @AttrRes public static final int colorControlNormal = 0x7f040072;

        @AttrRes public static final int colorError = 0x7f040073;

        @AttrRes public static final int colorPrimary = 0x7f040074;

        @AttrRes public static final int colorPrimaryDark = 0x7f040075;

        @AttrRes public static final int colorSwitchThumbNormal = 0x7f040076;

        @AttrRes public static final int commitIcon = 0x7f040077;

        @AttrRes public static final int connectingLineColor = 0x7f040078;

        @AttrRes public static final int connectingLineWeight = 0x7f040079;

        @AttrRes public static final int constraintSet = 0x7f04007a;

        /**
         * Names keep their underscores as written, so the Java identifier matches the attribute
         * name exactly; renaming the field would separate it from the resource it identifies.
         */
        @AttrRes public static final int constraint_referenced_ids = 0x7f04007b;

        @AttrRes public static final int content = 0x7f04007c;

        @AttrRes public static final int contentDescription = 0x7f04007d;

        @AttrRes public static final int contentInsetEnd = 0x7f04007e;

        @AttrRes public static final int contentInsetEndWithActions = 0x7f04007f;

        @AttrRes public static final int contentInsetLeft = 0x7f040080;

        @AttrRes public static final int contentInsetRight = 0x7f040081;

        @AttrRes public static final int contentInsetStart = 0x7f040082;

        @AttrRes public static final int contentInsetStartWithNavigation = 0x7f040083;

        @AttrRes public static final int contentPadding = 0x7f040084;

        @AttrRes public static final int contentPaddingBottom = 0x7f040085;

        @AttrRes public static final int contentPaddingLeft = 0x7f040086;

        @AttrRes public static final int contentPaddingRight = 0x7f040087;

        @AttrRes public static final int contentPaddingTop = 0x7f040088;

        @AttrRes public static final int contentScrim = 0x7f040089;

        @AttrRes public static final int controlBackground = 0x7f04008a;

        @AttrRes public static final int controller_layout_id = 0x7f04008b;

        @AttrRes public static final int coordinatorLayoutStyle = 0x7f04008c;

        @AttrRes public static final int cornerRadius = 0x7f04008d;

        @AttrRes public static final int counterEnabled = 0x7f04008e;

        @AttrRes public static final int counterMaxLength = 0x7f04008f;

        @AttrRes public static final int counterOverflowTextAppearance = 0x7f040090;

        @AttrRes public static final int counterTextAppearance = 0x7f040091;

        @AttrRes public static final int customNavigationLayout = 0x7f040092;

        @AttrRes public static final int defaultQueryHint = 0x7f040093;

        @AttrRes public static final int default_artwork = 0x7f040094;

        @AttrRes public static final int dhDrawable1 = 0x7f040095;

        @AttrRes public static final int dhDrawable2 = 0x7f040096;

        @AttrRes public static final int dhDrawable3 = 0x7f040097;

        @AttrRes public static final int dialogPreferredPadding = 0x7f040098;

        @AttrRes public static final int dialogTheme = 0x7f040099;

        @AttrRes public static final int disappearedScale = 0x7f04009a;

        @AttrRes public static final int displayOptions = 0x7f04009b;

        @AttrRes public static final int divider = 0x7f04009c;

        @AttrRes public static final int dividerHorizontal = 0x7f04009d;

        @AttrRes public static final int dividerPadding = 0x7f04009e;

        @AttrRes public static final int dividerVertical = 0x7f04009f;

        @AttrRes public static final int drawableSize = 0x7f0400a0;

        @AttrRes public static final int drawerArrowStyle = 0x7f0400a1;

        @AttrRes public static final int dropDownListViewStyle = 0x7f0400a2;

        @AttrRes public static final int dropdownListPreferredItemHeight = 0x7f0400a3;

        @AttrRes public static final int dsv_orientation = 0x7f0400a4;

        @AttrRes public static final int duration = 0x7f0400a5;

        @AttrRes public static final int editTextBackground = 0x7f0400a6;

        @AttrRes public static final int editTextColor = 0x7f0400a7;

        @AttrRes public static final int editTextStyle = 0x7f0400a8;

        @AttrRes public static final int elevation = 0x7f0400a9;

        @AttrRes public static final int emojiconColumns = 0x7f0400aa;

        @AttrRes public static final int emptyVisibility = 0x7f0400ab;

        @AttrRes public static final int errorEnabled = 0x7f0400ac;

        @AttrRes public static final int errorTextAppearance = 0x7f0400ad;

        @AttrRes public static final int excludeClass = 0x7f0400ae;

        @AttrRes public static final int excludeId = 0x7f0400af;

        @AttrRes public static final int excludeName = 0x7f0400b0;

        @AttrRes public static final int expandActivityOverflowButtonDrawable = 0x7f0400b1;

        @AttrRes public static final int expanded = 0x7f0400b2;

        @AttrRes public static final int expandedTitleGravity = 0x7f0400b3;

        @AttrRes public static final int expandedTitleMargin = 0x7f0400b4;

        @AttrRes public static final int expandedTitleMarginBottom = 0x7f0400b5;

        @AttrRes public static final int expandedTitleMarginEnd = 0x7f0400b6;

        @AttrRes public static final int expandedTitleMarginStart = 0x7f0400b7;

        @AttrRes public static final int expandedTitleMarginTop = 0x7f0400b8;

        @AttrRes public static final int expandedTitleTextAppearance = 0x7f0400b9;

        @AttrRes public static final int fabCustomSize = 0x7f0400ba;

        @AttrRes public static final int fabSize = 0x7f0400bb;

        @AttrRes public static final int fadingMode = 0x7f0400bc;

        @AttrRes public static final int fastScrollEnabled = 0x7f0400bd;

        @AttrRes public static final int fastScrollHorizontalThumbDrawable = 0x7f0400be;

        @AttrRes public static final int fastScrollHorizontalTrackDrawable = 0x7f0400bf;

        @AttrRes public static final int fastScrollVerticalThumbDrawable = 0x7f0400c0;

        @AttrRes public static final int fastScrollVerticalTrackDrawable = 0x7f0400c1;

        /**
         * Lowercase identifiers with underscores sort after the mixed-case ones only by their
         * characters, which is why this entry follows the fastScroll group: in ASCII, uppercase
         * 'S' (0x53) sorts before lowercase 'f' (0x66).
         */
        @AttrRes public static final int fastforward_increment = 0x7f0400c2;

        @AttrRes public static final int fghBackColor = 0x7f0400c3;

        @AttrRes public static final int fghBallSpeed = 0x7f0400c4;

        @AttrRes public static final int fghBlockHorizontalNum = 0x7f0400c5;

        @AttrRes public static final int fghLeftColor = 0x7f0400c6;

        @AttrRes public static final int fghMaskTextBottom = 0x7f0400c7;

        @AttrRes public static final int fghMaskTextSizeBottom = 0x7f0400c8;

        @AttrRes public static final int fghMaskTextSizeTop = 0x7f0400c9;

        @AttrRes public static final int fghMaskTextTop = 0x7f0400ca;

        @AttrRes public static final int fghMaskTextTopPull = 0x7f0400cb;

        @AttrRes public static final int fghMaskTextTopRelease = 0x7f0400cc;

        @AttrRes public static final int fghMiddleColor = 0x7f0400cd;

        @AttrRes public static final int fghRightColor = 0x7f0400ce;

        @AttrRes public static final int fghTextGameOver = 0x7f0400cf;

        @AttrRes public static final int fghTextLoading = 0x7f0400d0;

        @AttrRes public static final int fghTextLoadingFailed = 0x7f0400d1;

        @AttrRes public static final int fghTextLoadingFinished = 0x7f0400d2;

        @AttrRes public static final int fineness = 0x7f0400d3;

        @AttrRes public static final int font = 0x7f0400d4;

        @AttrRes public static final int fontFamily = 0x7f0400d5;

        @AttrRes public static final int fontProviderAuthority = 0x7f0400d6;

        @AttrRes public static final int fontProviderCerts = 0x7f0400d7;

        @AttrRes public static final int fontProviderFetchStrategy = 0x7f0400d8;

        @AttrRes public static final int fontProviderFetchTimeout = 0x7f0400d9;

        @AttrRes public static final int fontProviderPackage = 0x7f0400da;

        @AttrRes public static final int fontProviderQuery = 0x7f0400db;

        @AttrRes public static final int fontStyle = 0x7f0400dc;

        @AttrRes public static final int fontWeight = 0x7f0400dd;

        @AttrRes public static final int foregroundInsidePadding = 0x7f0400de;

        @AttrRes public static final int freezesAnimation = 0x7f0400df;

        @AttrRes public static final int fromScene = 0x7f0400e0;

        @AttrRes public static final int gapBetweenBars = 0x7f0400e1;

        @AttrRes public static final int gaps = 0x7f0400e2;

        @AttrRes public static final int gifSource = 0x7f0400e3;

        @AttrRes public static final int goIcon = 0x7f0400e4;

        @AttrRes public static final int headerLayout = 0x7f0400e5;

        @AttrRes public static final int height = 0x7f0400e6;

        @AttrRes public static final int hideOnContentScroll = 0x7f0400e7;

        @AttrRes public static final int hide_on_touch = 0x7f0400e8;

        @AttrRes public static final int hintAnimationEnabled = 0x7f0400e9;

        @AttrRes public static final int hintEnabled = 0x7f0400ea;

        @AttrRes public static final int hintTextAppearance = 0x7f0400eb;

        @AttrRes public static final int homeAsUpIndicator = 0x7f0400ec;

        @AttrRes public static final int homeLayout = 0x7f0400ed;

        @AttrRes public static final int horizonGap = 0x7f0400ee;

        @AttrRes public static final int icon = 0x7f0400ef;

        @AttrRes public static final int iconTint = 0x7f0400f0;

        @AttrRes public static final int iconTintMode = 0x7f0400f1;

        @AttrRes public static final int iconifiedByDefault = 0x7f0400f2;

        @AttrRes public static final int imageButtonStyle = 0x7f0400f3;

        @AttrRes public static final int indeterminateProgressStyle = 0x7f0400f4;

        @AttrRes public static final int initialActivityCount = 0x7f0400f5;

        @AttrRes public static final int insetForeground = 0x7f0400f6;

        @AttrRes public static final int interpolator = 0x7f0400f7;

        @AttrRes public static final int isLightTheme = 0x7f0400f8;

        @AttrRes public static final int isOpaque = 0x7f0400f9;

        @AttrRes public static final int itemBackground = 0x7f0400fa;

        @AttrRes public static final int itemIconTint = 0x7f0400fb;

        @AttrRes public static final int itemPadding = 0x7f0400fc;

        @AttrRes public static final int itemTextAppearance = 0x7f0400fd;

        @AttrRes public static final int itemTextColor = 0x7f0400fe;

        @AttrRes public static final int keylines = 0x7f0400ff;

        /**
         * The index crosses from 0x00ff to 0x0100 here. The entry field is 16 bits wide, so it
         * carries into the next digit without touching the type byte 0x04. The largest possible
         * entry is 0xffff, far above the 0x0165 reached at the end of this holder.
         */
        @AttrRes public static final int layout = 0x7f040100;

        @AttrRes public static final int layoutManager = 0x7f040101;

        /**
         * The layout_ entries are grouped together only because they share a name prefix. Their
         * IDs are still consecutive with the neighbouring non-layout names, so prefix grouping
         * does not imply a separate numeric range.
         */
        @AttrRes public static final int layout_anchor = 0x7f040102;

        @AttrRes public static final int layout_anchorGravity = 0x7f040103;

        @AttrRes public static final int layout_behavior = 0x7f040104;

        @AttrRes public static final int layout_collapseMode = 0x7f040105;

        @AttrRes public static final int layout_collapseParallaxMultiplier = 0x7f040106;

        @AttrRes public static final int layout_constrainedHeight = 0x7f040107;

        @AttrRes public static final int layout_constrainedWidth = 0x7f040108;

        @AttrRes public static final int layout_constraintBaseline_creator = 0x7f040109;

        @AttrRes public static final int layout_constraintBaseline_toBaselineOf = 0x7f04010a;

        @AttrRes public static final int layout_constraintBottom_creator = 0x7f04010b;

        @AttrRes public static final int layout_constraintBottom_toBottomOf = 0x7f04010c;

        @AttrRes public static final int layout_constraintBottom_toTopOf = 0x7f04010d;

        @AttrRes public static final int layout_constraintCircle = 0x7f04010e;

        @AttrRes public static final int layout_constraintCircleAngle = 0x7f04010f;

        @AttrRes public static final int layout_constraintCircleRadius = 0x7f040110;

        @AttrRes public static final int layout_constraintDimensionRatio = 0x7f040111;

        @AttrRes public static final int layout_constraintEnd_toEndOf = 0x7f040112;

        @AttrRes public static final int layout_constraintEnd_toStartOf = 0x7f040113;

        @AttrRes public static final int layout_constraintGuide_begin = 0x7f040114;

        @AttrRes public static final int layout_constraintGuide_end = 0x7f040115;

        @AttrRes public static final int layout_constraintGuide_percent = 0x7f040116;

        @AttrRes public static final int layout_constraintHeight_default = 0x7f040117;

        @AttrRes public static final int layout_constraintHeight_max = 0x7f040118;

        @AttrRes public static final int layout_constraintHeight_min = 0x7f040119;

        @AttrRes public static final int layout_constraintHeight_percent = 0x7f04011a;

        @AttrRes public static final int layout_constraintHorizontal_bias = 0x7f04011b;

        @AttrRes public static final int layout_constraintHorizontal_chainStyle = 0x7f04011c;

        @AttrRes public static final int layout_constraintHorizontal_weight = 0x7f04011d;

        @AttrRes public static final int layout_constraintLeft_creator = 0x7f04011e;

        @AttrRes public static final int layout_constraintLeft_toLeftOf = 0x7f04011f;

        @AttrRes public static final int layout_constraintLeft_toRightOf = 0x7f040120;

        @AttrRes public static final int layout_constraintRight_creator = 0x7f040121;

        @AttrRes public static final int layout_constraintRight_toLeftOf = 0x7f040122;

        @AttrRes public static final int layout_constraintRight_toRightOf = 0x7f040123;

        @AttrRes public static final int layout_constraintStart_toEndOf = 0x7f040124;

        @AttrRes public static final int layout_constraintStart_toStartOf = 0x7f040125;

        @AttrRes public static final int layout_constraintTop_creator = 0x7f040126;

        @AttrRes public static final int layout_constraintTop_toBottomOf = 0x7f040127;

        @AttrRes public static final int layout_constraintTop_toTopOf = 0x7f040128;

        @AttrRes public static final int layout_constraintVertical_bias = 0x7f040129;

        @AttrRes public static final int layout_constraintVertical_chainStyle = 0x7f04012a;

        @AttrRes public static final int layout_constraintVertical_weight = 0x7f04012b;

        @AttrRes public static final int layout_constraintWidth_default = 0x7f04012c;

        @AttrRes public static final int layout_constraintWidth_max = 0x7f04012d;

        @AttrRes public static final int layout_constraintWidth_min = 0x7f04012e;

        @AttrRes public static final int layout_constraintWidth_percent = 0x7f04012f;

        @AttrRes public static final int layout_dodgeInsetEdges = 0x7f040130;

        @AttrRes public static final int layout_editor_absoluteX = 0x7f040131;

        @AttrRes public static final int layout_editor_absoluteY = 0x7f040132;

        @AttrRes public static final int layout_goneMarginBottom = 0x7f040133;

        @AttrRes public static final int layout_goneMarginEnd = 0x7f040134;

        @AttrRes public static final int layout_goneMarginLeft = 0x7f040135;

        @AttrRes public static final int layout_goneMarginRight = 0x7f040136;

        @AttrRes public static final int layout_goneMarginStart = 0x7f040137;

        @AttrRes public static final int layout_goneMarginTop = 0x7f040138;

        @AttrRes public static final int layout_insetEdge = 0x7f040139;

        @AttrRes public static final int layout_keyline = 0x7f04013a;

        @AttrRes public static final int layout_optimizationLevel = 0x7f04013b;

        @AttrRes public static final int layout_scrollFlags = 0x7f04013c;

        @AttrRes public static final int layout_scrollInterpolator = 0x7f04013d;

        @AttrRes public static final int layout_srlBackgroundColor = 0x7f04013e;

        @AttrRes public static final int layout_srlSpinnerStyle = 0x7f04013f;

        @AttrRes public static final int lineSpeed = 0x7f040140;

        @AttrRes public static final int listChoiceBackgroundIndicator = 0x7f040141;

        @AttrRes public static final int listDividerAlertDialog = 0x7f040142;

        @AttrRes public static final int listItemLayout = 0x7f040143;

        @AttrRes public static final int listLayout = 0x7f040144;

        @AttrRes public static final int listMenuViewStyle = 0x7f040145;

        @AttrRes public static final int listPopupWindowStyle = 0x7f040146;

        @AttrRes public static final int listPreferredItemHeight = 0x7f040147;

        @AttrRes public static final int listPreferredItemHeightLarge = 0x7f040148;

        @AttrRes public static final int listPreferredItemHeightSmall = 0x7f040149;

        @AttrRes public static final int listPreferredItemPaddingLeft = 0x7f04014a;

        @AttrRes public static final int listPreferredItemPaddingRight = 0x7f04014b;

        @AttrRes public static final int logo = 0x7f04014c;

        @AttrRes public static final int logoDescription = 0x7f04014d;

        @AttrRes public static final int matchOrder = 0x7f04014e;

        @AttrRes public static final int maxActionInlineWidth = 0x7f04014f;

        @AttrRes public static final int maxButtonHeight = 0x7f040150;

        @AttrRes public static final int maxVolume = 0x7f040151;

        @AttrRes public static final int max_select = 0x7f040152;

        @AttrRes public static final int maximumAngle = 0x7f040153;

        @AttrRes public static final int measureWithLargestChild = 0x7f040154;

        @AttrRes public static final int menu = 0x7f040155;

        @AttrRes public static final int menu_animation_time = 0x7f040156;

        @AttrRes public static final int menu_margin = 0x7f040157;

        @AttrRes public static final int menu_open = 0x7f040158;

        @AttrRes public static final int menu_radius = 0x7f040159;

        @AttrRes public static final int mhPrimaryColor = 0x7f04015a;

        @AttrRes public static final int mhShadowColor = 0x7f04015b;

        @AttrRes public static final int mhShadowRadius = 0x7f04015c;

        @AttrRes public static final int mhShowBezierWave = 0x7f04015d;

        @AttrRes public static final int middleLine = 0x7f04015e;

        @AttrRes public static final int middleLineHeight = 0x7f04015f;

        @AttrRes public static final int minimumHorizontalAngle = 0x7f040160;

        @AttrRes public static final int minimumVerticalAngle = 0x7f040161;

        @AttrRes public static final int msvPrimaryColor = 0x7f040162;

        @AttrRes public static final int msvViewportHeight = 0x7f040163;

        @AttrRes public static final int multiChoiceItemLayout = 0x7f040164;

        /**
         * This is the last entry shown, with index 0x0165 (decimal 357). From the first entry at
         * 0x005b (decimal 91), that gives 357 - 91 + 1 = 267 consecutive values in this holder.
         */
        @AttrRes public static final int navigationContentDescription = 0x7f040165;

    }
}
