// Stand-in for Compose's Arrangement.Vertical.
package unnamed;

public enum VerticalArrangement { TOP, CENTER }
