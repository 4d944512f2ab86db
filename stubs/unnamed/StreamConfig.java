// Stand-in for media3 extractor configuration (SubtitleParser.Factory-like).
package unnamed;

public class StreamConfig {
}
