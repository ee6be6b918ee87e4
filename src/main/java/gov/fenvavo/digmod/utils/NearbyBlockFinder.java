/*
 * Walks a box of block positions around an origin and hands each position whose state fails
 * method_26215, with that state, to a callback, skipping the player's own column. The radii come
 * from the call or from the fields, and the x and z loops run in the sign of the player's facing
 * vector.
 */
package gov.fenvavo.digmod.utils;

import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_310;

public class NearbyBlockFinder {
  private float radiusX;
  private float radiusY;
  private float radiusZ;

  /**
   * Uses the stored radii, which stay 0 until a setter runs; with 0, each loop's start equals its
   * end, so nothing is visited.
   */
  public void find(class_2382 origin, NearbyBlockConsumer consumer) {
    find(origin, radiusX, radiusY, radiusZ, consumer);
  }

  public void find(class_2382 origin, float radius, NearbyBlockConsumer consumer) {
    find(origin, radius, radius, radius, consumer);
  }

  public void find(class_2382 origin, float radiusX, float radiusY, float radiusZ, NearbyBlockConsumer consumer) {
    class_310 mc = class_310.method_1551();

    // Iterate along the player's facing direction so nearer blocks come first
    class_2382 directionVector = mc.field_1724.method_5735().method_10163();
    // A zero component falls back to 1, so an axis the player isn't facing along runs in the
    // positive direction.
    int xIncrement = directionVector.method_10263() != 0 ? directionVector.method_10263() : 1;
    int zIncrement = directionVector.method_10260() != 0 ? directionVector.method_10260() : 1;

    // The end is exclusive and a negative sign swaps start and end: origin x 10, radius 3 and
    // facing x -1 run i from 13 down to 8, while facing +1 or 0 runs 7 to 12.
    for (double i = origin.method_10263() - (radiusX * xIncrement); hasReachedMaxIndex(i, origin.method_10263() + (radiusX * xIncrement), directionVector.method_10263() < 0); i += xIncrement) {
      // Y always runs upward from origin minus radiusY and stops before origin plus radiusY.
      for (double j = origin.method_10264() - radiusY; j < origin.method_10264() + radiusY; j += 1) {
        for (double k = origin.method_10260() - (radiusZ * zIncrement); hasReachedMaxIndex(k, origin.method_10260() + (radiusZ * zIncrement), directionVector.method_10260() < 0); k += zIncrement) {
          // Skip the blocks occupied by the player
          if (i == mc.field_1724.method_24515().method_10263() && j >= mc.field_1724.method_24515().method_10264() && j <= mc.field_1724.method_24515().method_10264() + mc.field_1724.method_5751() && k == mc.field_1724.method_24515().method_10260()) {
            continue;
          }

          class_2338 blockPos = new class_2338(i, j, k);
          class_2680 blockState = mc.field_1687.method_8320(blockPos);
          if (!blockState.method_26215()) {
            consumer.consume(blockPos, blockState);
          }
        }
      }
    }
  }

  private boolean hasReachedMaxIndex(double index, double max, boolean flip) {
    return flip ? index > max : index < max;
  }

  public void setRadius(float radius) {
    this.setRadiusX(radius);
    this.setRadiusY(radius);
    this.setRadiusZ(radius);
  }

  public float getRadiusX() {
    return radiusX;
  }

  public void setRadiusX(float radiusX) {
    this.radiusX = radiusX;
  }

  public float getRadiusY() {
    return radiusY;
  }

  public void setRadiusY(float radiusY) {
    this.radiusY = radiusY;
  }

  public float getRadiusZ() {
    return radiusZ;
  }

  public void setRadiusZ(float radiusZ) {
    this.radiusZ = radiusZ;
  }

  public interface NearbyBlockConsumer {
    void consume(class_2338 blockPos, class_2680 blockState);
  }
}
