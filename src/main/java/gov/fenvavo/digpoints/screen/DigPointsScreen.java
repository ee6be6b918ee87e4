/*
 * Lists dig points from a DigPointRepository and offers buttons to create, edit, teleport to,
 * delete and reload them. A toggle switches between every point and only the current server's
 * points. method_25426 creates the list widget on its first run and later only resizes it; on each
 * run it refills the widget from the repository and adds the buttons. Selection flows from
 * DigPointListWidget through select into selectedEntry, which the edit, teleport and delete
 * actions read. Delete, and teleport to another dimension, first open a confirmation screen whose
 * callback shows this screen again.
 */
package gov.fenvavo.digpoints.screen;

import gov.fenvavo.digmod.utils.GameUtils;
import gov.fenvavo.digpoints.DigPointRepository;
import gov.fenvavo.digpoints.model.DigPoint;
import gov.fenvavo.digpoints.utils.DigPointUtils;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DigPointsScreen extends class_437 {
  private static final Logger LOGGER = LogManager.getLogger();
  private final class_437 parent;
  protected DigPointListWidget digPointListWidget;
  private DigPointRepository digPointRepository;
  private class_4185 buttonEdit;
  private class_4185 buttonTeleport;
  private class_4185 buttonDelete;
  private List<class_2561> tooltipText;
  /**
   * Holds the dig point of the last DigPointEntry passed to select, and is cleared by a confirmed
   * delete. Edit, teleport and delete act on this value rather than on the widget's selection.
   */
  private DigPoint selectedEntry;
  /**
   * Survives later method_25426 runs, so the list widget is built only once per screen object.
   */
  private boolean initialized;
  /**
   * False by default, so at first only the current server's points are listed. It is also passed
   * as the toggle's starting state on every method_25426 run.
   */
  private boolean showAllDigPoints;

  public DigPointsScreen(class_437 parent, DigPointRepository digPointRepository) {
    super(new class_2588("digpoints.title"));
    this.parent = parent;
    this.digPointRepository = digPointRepository;
  }

  @Override
  protected void method_25426() {
    super.method_25426();
    // Paired with the same call passing false in method_25432.
    this.field_22787.field_1774.method_1462(true);
    if (this.initialized) {
      // On later runs the existing widget is reused with the new size: top stays at 32 and bottom
      // sits 64 pixels above the screen's bottom.
      this.digPointListWidget.method_25323(field_22789, field_22790, 32, field_22790 - 64);
    } else {
      this.initialized = true;
      this.digPointListWidget = new DigPointListWidget(
              this, this.field_22787, this.field_22789, this.field_22790, 32, this.field_22790 - 64, 26);
    }
    // Entries are rebuilt from the repository on every run, so repository changes made elsewhere
    // appear here.
    updateDigPointsWidget();

    this.field_22786.add(this.digPointListWidget);
    this.method_25411(
            new class_4185(
                    this.field_22789 / 2 + 4 + 50,
                    this.field_22790 - 52,
                    100,
                    20,
                    new class_2588("selectDigpoint.new"),
                    (buttonWidget) -> {
                      // A new point starts at the camera position (or the origin outside a game)
                      // with an empty name, the current dimension and the current server. It is
                      // only passed to DigPointEntryEditScreen; nothing is added to the repository
                      // here.
                      final DigPoint digPoint = new DigPoint(getStartingPos(), "");
                      digPoint.setDimension(GameUtils.getCurrentDimension());
                      digPoint.setServerName(GameUtils.getCurrentServerName());
                      this.field_22787.method_1507(new DigPointEditScreen(this, this.digPointRepository, digPoint));
                    }));
    buttonEdit = this.method_25411(new class_4185(
            this.field_22789 / 2 - 154,
            this.field_22790 - 28,
            70,
            20,
            new class_2588("selectDigpoint.edit"),
            (buttonWidget) -> this.field_22787.method_1507(
                    new DigPointEditScreen(this, this.digPointRepository, selectedEntry))));
    buttonTeleport = this.method_25411(
            new class_4185(
                    this.field_22789 / 2 - 50,
                    this.field_22790 - 52,
                    100,
                    20,
                    new class_2588("selectDigpoint.teleport"),
                    (buttonWidget) -> {
                      if (this.selectedEntry != null) {
                        // A point in the current dimension is teleported to at once. Others first
                        // show a confirmation whose answer reaches teleportToEntry.
                        if (selectedEntry.isOnDimension()) {
                          DigPointUtils.teleportTo(selectedEntry);
                        } else {
                          class_2561 teleportQuestion = new class_2588("digPoints.teleportQuestion");
                          class_2561 teleportWarning = new class_2588("digPoints.teleportWarning", selectedEntry.getName());
                          class_2561 teleportButton = new class_2588("digPoints.teleport");
                          class_2561 cancel = class_5244.field_24335;

                          this.field_22787.method_1507(
                                  new class_410(
                                          this::teleportToEntry,
                                          teleportQuestion,
                                          teleportWarning,
                                          teleportButton,
                                          cancel));
                        }
                      }
                    }));

    this.buttonDelete = this.method_25411(
            new class_4185(
                    this.field_22789 / 2 - 74,
                    this.field_22790 - 28,
                    70,
                    20,
                    new class_2588("selectDigpoint.delete"),
                    (buttonWidget) -> {
                      // Deletion is always confirmed first, and removeEntry receives the answer.
                      if (this.selectedEntry != null) {
                        class_2561 deleteQuestion = new class_2588("digPoints.deleteQuestion");
                        class_2561 deleteWarning = new class_2588("digPoints.deleteWarning", selectedEntry.getName());
                        class_2561 deleteButton = new class_2588("selectServer.deleteButton");
                        class_2561 cancel = class_5244.field_24335;

                        this.field_22787.method_1507(
                                new class_410(
                                        this::removeEntry, deleteQuestion, deleteWarning, deleteButton, cancel));
                      }
                    }));
    this.method_25411(
            new class_4185(
                    this.field_22789 / 2 + 4,
                    this.field_22790 - 28,
                    70,
                    20,
                    new class_2588("selectDigpoint.reload"),
                    (buttonWidget) -> reload()));
    this.method_25411(
            new class_4185(
                    this.field_22789 / 2 + 4 + 76,
                    this.field_22790 - 28,
                    75,
                    20,
                    class_5244.field_24339,
                    (buttonWidget) -> this.field_22787.method_1507(this.parent)));

    // The toggle's width is the label's text width plus 24 pixels.
    class_2561 allText = new class_2588("selectDigpoint.filterAll");
    // Add button to toggle showing all DigPoints (ON LEFT OF THE SCREEN)
    this.method_25411(new class_4286(
            field_22789 / 2 - 154,
            field_22790 - 52,
            24 + this.field_22793.method_27525(allText),
            20,
            allText,
            showAllDigPoints) {
      @Override
      public void method_25306() {
        super.method_25306();
        // The filter is copied from the toggle after the super call. The list is then rebuilt and
        // scrolled to the top, because the new list may be shorter than the old scroll offset
        // allows.
        showAllDigPoints = this.method_20372();
        updateDigPointsWidget();
        // Reset scroll up to 0
        digPointListWidget.method_25307(0D);
      }
    });

    // Must run after all three buttons exist, because it writes to each of them.
    updateButtonActivationStates();
  }

  /**
   * Get the starting position of the dig point when you click new.
   * @return The camera position x, y, z, or the origin when not in game
   */
  private class_243 getStartingPos() {
    return GameUtils.isInGame() ? GameUtils.getCameraPos() : new class_243(0, 0, 0);
  }

  /**
   * Sorts the dig point list to show either ALL the location names OR just the ones on this
   * server. Great for filtering purposes.
   */
  private void updateDigPointsWidget() {
    // This tiny bit of logic here toggles all the digPoints or the digPoints
    // just on this server!
    Stream<DigPoint> digPoints = showAllDigPoints ?
            this.digPointRepository.getDigPoints().stream() :
            this.digPointRepository.getDigPointsOnServer();

    // Negating Boolean.compare puts visible points first, since false sorts before true.
    // Stream.sorted is stable for ordered streams, such as the list stream used when showing all,
    // so points keep repository order within each group.
    this.digPointListWidget.setDigPoints(
            digPoints
                    .sorted((dp1, dp2) -> {
                      // Move visible entries to the top
                      return -Boolean.compare(dp1.isVisible(), dp2.isVisible());
                    }));
  }

  @Override
  public void method_25393() {
    super.method_25393();
  }

  public void method_25432() {
    this.field_22787.field_1774.method_1462(false);
  }

  private void reload() {
    // After reloading, the screen is replaced by a fresh instance, so the selection and the filter
    // flag return to their defaults.
    this.digPointRepository.reloadDigPoints();
    this.field_22787.method_1507(new DigPointsScreen(this.parent, this.digPointRepository));
  }

  private void removeEntry(boolean confirmedAction) {
    if (confirmedAction && this.selectedEntry != null) {
      // The repository is written right after removal so the deletion is saved. The widget's
      // selection and selectedEntry are both cleared before the list is rebuilt without the point.
      this.digPointRepository.removeDigPoint(selectedEntry);
      this.digPointRepository.writeDigPoints();
      this.digPointListWidget.method_25313(null);
      this.selectedEntry = null;
      updateDigPointsWidget();
    }

    // The confirmation screen replaced this one, so this screen is shown again whether or not the
    // action was confirmed.
    this.field_22787.method_1507(this);
  }

  private void teleportToEntry(boolean confirmedAction) {
    if (confirmedAction && this.selectedEntry != null) {
      DigPointUtils.teleportTo(selectedEntry);
    }

    this.field_22787.method_1507(this);
  }

  public boolean method_25404(int keyCode, int scanCode, int modifiers) {
    // Handles keys that super leaves unused. Code 294 is swallowed. With a selection, codes 257
    // and 335 are swallowed and every other key goes to the list. Without a selection the method
    // returns false.
    if (super.method_25404(keyCode, scanCode, modifiers)) {
      return true;
    } else if (keyCode == 294) {
      return true;
    } else if (digPointListWidget.method_25334() != null) {
      if (keyCode != 257 && keyCode != 335) {
        return this.digPointListWidget.method_25404(keyCode, scanCode, modifiers);
      } else {
        return true;
      }
    } else {
      return false;
    }
  }

  @Override
  public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
    // Cleared on each frame, so a tooltip is drawn only if setTooltip is called during this frame.
    // It is drawn last, above everything else.
    this.tooltipText = null;
    this.method_25420(matrices);
    // The list is drawn before the title and super's widgets so that they paint over it.
    this.digPointListWidget.method_25394(matrices, mouseX, mouseY, delta);
    method_27534(
            matrices,
            this.field_22793,
            this.field_22785,
            this.field_22789 / 2,
            20,
            -1);
    super.method_25394(matrices, mouseX, mouseY, delta);
    if (this.tooltipText != null) {
      this.method_30901(matrices, this.tooltipText, mouseX, mouseY);
    }
  }

  /**
   * Toggles the visibility of a digpoint. When a digpoint is visible,
   * an overlay will show on the client heads up display (hud).
   * @param digPoint The DigPoint to toggle the visibility.
   */
  public void toggleVisibility(DigPoint digPoint) {
    // The whole repository is written right away. Rows read isVisible while rendering, so the icon
    // changes on the next frame, but the visible-first order changes only when
    // updateDigPointsWidget runs again.
    digPoint.setVisible(!digPoint.isVisible());
    this.digPointRepository.writeDigPoints();
  }

  public void select(DigPointListWidget.Entry entry) {
    // A null entry, or any entry that is not a DigPointEntry, still reaches the widget but leaves
    // selectedEntry unchanged.
    this.digPointListWidget.method_25313(entry);
    if (entry instanceof DigPointListWidget.DigPointEntry) {
      this.selectedEntry = ((DigPointListWidget.DigPointEntry) entry).getDigPoint();
    }
    this.updateButtonActivationStates();
  }

  protected void updateButtonActivationStates() {
    // All three buttons are disabled first and then enabled together when the widget has a
    // selected entry, so they always share one state.
    buttonTeleport.field_22763 = false;
    this.buttonEdit.field_22763 = false;
    this.buttonDelete.field_22763 = false;
    DigPointListWidget.Entry entry = (DigPointListWidget.Entry) this.digPointListWidget.method_25334();

    if (entry != null) {
      buttonEdit.field_22763 = true;
      this.buttonDelete.field_22763 = true;
      this.buttonTeleport.field_22763 = true;
    }
  }

  public void setTooltip(List<class_2561> list) {
    this.tooltipText = list;
  }

}
