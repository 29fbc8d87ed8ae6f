// Stand-in for the Highlight guide-overlay library's HighLight (zhy.com.highlight): the older version only
// declares a field of this type and never builds an overlay, so no member is written.
package zhy.com.highlight;

public class HighLight {
}
