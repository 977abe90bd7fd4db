package torrivo.tools;

/**
 * Label drawn on a canvas, so it takes the colors and font of the panel it is placed in on every
 * platform.
 */
public class rsLabelCanvas extends rsLabel
{
  /**
   * Both constructors give left-aligned text without an underline.
   */
  public rsLabelCanvas()
  {
    super();
  }

  public rsLabelCanvas(String text)
  {
    super(text);
  }
}
