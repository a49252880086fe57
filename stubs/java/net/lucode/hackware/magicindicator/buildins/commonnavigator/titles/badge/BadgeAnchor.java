// Stand-in for MagicIndicator (net.lucode.hackware): the edge of the title text a badge is placed from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT, CONTENT_TOP
}
