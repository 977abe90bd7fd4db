package renroZo;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.ItemSelectable;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the applet's frame as a user does: presses its image buttons and buttons, picks items
 * from its choices and lists, and waits for the windows that open. Every step runs on the event
 * thread and waits until the events it caused are handled.
 */
class AppletDriver
{
  static void onEdt(Runnable r) throws Exception
  {
    // Blocks until r has run on the event thread. Calling it from the event thread itself throws
    // an Error.
    EventQueue.invokeAndWait(r);
  }

  /** The value of a field of a panel or window, found by name up the class chain. */
  @SuppressWarnings("unchecked")
  static <T> T field(Object o, String name) throws Exception
  {
    // getDeclaredField sees only the class's own fields, so the chain is walked upward; a field
    // shadowed in a subclass wins.
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
      } catch (NoSuchFieldException e) {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(name);
  }

  /** field() for use inside lambdas. */
  static <T> T fieldUnchecked(Object o, String name)
  {
    try {
      return field(o, name);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** A press on an image button of the applet's column. */
  static void press(final rsImageButton b) throws Exception
  {
    onEdt(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 2, 2, 1, false)));
    // This empty task is queued behind the events the dispatch posted, so on return their effects
    // are visible.
    onEdt(() -> { });
  }

  private static long when = System.currentTimeMillis();

  /**
   * A mouse press on a component (volumes, control units, adapters, task rows). Presses are
   * stamped ten seconds apart, so two of them never make a double click.
   */
  static void mousePress(final Component c, final int clicks, final boolean right) throws Exception
  {
    mousePress(c, right ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK);
  }

  /** A press with these modifiers, e.g. BUTTON1_DOWN_MASK | CTRL_DOWN_MASK. */
  static void mousePress(final Component c, final int modifiers) throws Exception
  {
    // Stamps start at class load and grow by 10000 ms per press, e.g. t, then t+10000, so no two
    // presses fall within a double-click interval.
    final long at = (when += 10000);
    // A right press also sets popupTrigger and BUTTON3.
    final boolean right = (modifiers & MouseEvent.BUTTON3_DOWN_MASK) != 0;
    onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, at, modifiers, 2, 2, 1, right,
        right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1)));
    onEdt(() -> { });
  }

  /**
   * Waits until the applet has handled the server's events: no reinitialization running or asked
   * for, and the status refresher's queue empty, twice in a row.
   */
  static void idle(rsPprcApplet applet) throws Exception
  {
    int quiet = 0;
    // Polls every 250 ms, at most 600 times (150 s). Two quiet polls in a row are needed so that
    // work queued between polls still counts. After the limit it returns without error, even if
    // still busy.
    for (int i = 0; i < 600 && quiet < 2; i++) {
      Thread.sleep(250);
      Object checker = field(applet.appletManager, "statusChecker");
      java.util.Vector queue = field(field(checker, "refresher"), "refreshQueue");
      boolean busy = (Boolean) field(applet, "reinitializeHappening") || (Boolean) field(applet, "reinitializeRequested")
          || queue.size() > 0;
      quiet = busy ? 0 : quiet + 1;
    }
    onEdt(() -> { });
  }

  static void click(final Button b) throws Exception
  {
    onEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
    onEdt(() -> { });
  }

  /** The first button of a window or panel with this label. */
  static Button button(Container c, String label)
  {
    // all() searches nested containers depth-first, so the first match is in that traversal order.
    for (Component k : all(c, Button.class))
      if (label.equals(((Button) k).getLabel()))
        return (Button) k;
    throw new AssertionError("no button " + label + " in " + c.getClass().getSimpleName());
  }

  /** Picks an item of a choice or list and tells its listeners, as a user's pick does. */
  static void pick(final rsFocusChoice choice, final String item) throws Exception
  {
    onEdt(() -> {
      // Selecting by code fires no ItemEvent in AWT, so the event is dispatched by hand to reach
      // the listeners.
      choice.select(item);
      ((Component) choice).dispatchEvent(new ItemEvent((ItemSelectable) choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
    });
    onEdt(() -> { });
  }

  /** Picks an item of a plain choice and tells its listeners. */
  static void pick(final java.awt.Choice choice, final String item) throws Exception
  {
    onEdt(() -> {
      choice.select(item);
      choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
    });
    onEdt(() -> { });
  }

  static void check(final java.awt.Checkbox cb) throws Exception
  {
    onEdt(() -> {
      // setState fires no ItemEvent either, hence the dispatched one.
      cb.setState(true);
      cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb.getLabel(), ItemEvent.SELECTED));
    });
    onEdt(() -> { });
  }

  static List<Component> all(Container c, Class<?> type)
  {
    List<Component> found = new ArrayList<>();
    for (Component k : c.getComponents()) {
      if (type.isInstance(k))
        found.add(k);
      if (k instanceof Container)
        found.addAll(all((Container) k, type));
    }
    return found;
  }

  /** Waits up to the given time for a shown window of this class. */
  @SuppressWarnings("unchecked")
  static <T extends Window> T window(Class<T> type, long millis) throws Exception
  {
    // Checks at least once, even with millis 0, then every 100 ms.
    long end = System.currentTimeMillis() + millis;
    do {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing())
          return (T) w;
      Thread.sleep(100);
    } while (System.currentTimeMillis() < end);
    throw new AssertionError("no " + type.getSimpleName() + " shown");
  }

  /** Closes every pop-up window left open. */
  static void closePopups() throws Exception
  {
    onEdt(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof rsPopupWindow && w.isShowing()) {
          // Only shown rsPopupWindows are touched; other windows stay open.
          w.setVisible(false);
          w.dispose();
        }
    });
  }
}
