/*
 * Stand-in for the media library's extractor type (a marker here).
 */
package h4;

public interface ut2 {
}
