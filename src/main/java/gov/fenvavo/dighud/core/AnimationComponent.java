/*
 * Moves an animation time between 0 and 1 according to wall-clock time, maps it through an easing
 * function into animationProgress, and runs a finish callback once. updateAnimation must be called
 * regularly: each call measures the milliseconds since the previous call, scales them by
 * durationInSeconds, and moves animationTime forward, or backward when reversed. resetAnimation
 * rearms the callback and restarts the time measurement, and setReversed calls it whenever the
 * direction changes.
 */
package gov.fenvavo.dighud.core;

import gov.fenvavo.digmod.utils.GameUtils;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_3532;

public class AnimationComponent {
	
	private static final float ANIMATION_START = 0.0f;
	private static final float ANIMATION_FINISH = 1.0f;
	
	private float durationInSeconds;
	private Function<Float, Float> easingFunc;
	private boolean reversed;
	private float animationTime; // Result between {0, 1}
	
	private float animationProgress; // Result between {0, 1} after being run through easing function
	
	private long startTime;
	private long lastUpdateTime;
	private Consumer<AnimationComponent> onAnimationFinished;
	/**
	 * True from a reset until the finish callback fires. While it is false, updateEvents is
	 * skipped, so the callback runs at most once per reset.
	 */
	private boolean animating;

	public AnimationComponent(float durationInSeconds, Function<Float, Float> easingFunc) {
		this.durationInSeconds = durationInSeconds;
		this.easingFunc = easingFunc;
		
		resetAnimation();
	}
	
	protected void updateTime(long currentTime) {
		// A negative delta, from a clock going backwards, counts as zero. Example: 50 ms since the
		// last update with durationInSeconds 0.5 gives 0.05 / 0.5 = 0.1 of the animation.
		float secondsSinceLastUpdate = Math.max(0, (currentTime - lastUpdateTime) / 1000.0f);
		float animationProgressForUpdate = secondsSinceLastUpdate / durationInSeconds;
		
		if (reversed) {
			animationProgressForUpdate *= -1;
		}
		
		// The step is added to the current time instead of being computed from startTime, so
		// reversing midway continues from the point already reached.
		animationTime = class_3532.method_15363(animationTime + animationProgressForUpdate, ANIMATION_START, ANIMATION_FINISH);
	}
	
	public void updateAnimation() {
		long currentTime = GameUtils.getSystemTime();
		updateTime(currentTime);
		animationProgress = easingFunc.apply(animationTime);
		
		if (animating && hasEvents()) {
			updateEvents();
		}
		
		// Stored after the update so the next call measures only the time since this one.
		lastUpdateTime = currentTime;
	}

	private boolean hasEvents() {
		return onAnimationFinished != null;
	}
	
	/**
	 * When the time reaches the end for the current direction, progress is forced to that end
	 * value, replacing the eased value, before the callback runs.
	 */
	private void updateEvents() {
		if (reversed && animationTime <= ANIMATION_START) {
			animationProgress = ANIMATION_START;
			onAnimationFinished.accept(this);
			animating = false;
		} else if (!reversed && animationTime >= ANIMATION_FINISH) {
			animationProgress = ANIMATION_FINISH;
			onAnimationFinished.accept(this);
			animating = false;
		}
	}

	/**
	 * Leaves animationTime unchanged. It only restarts time measurement from now and rearms the
	 * finish callback.
	 */
	public void resetAnimation() {
		startTime = GameUtils.getSystemTime();
		lastUpdateTime = startTime;
		animating = true;
	}

	public boolean isReversed() {
		return reversed;
	}

	public void setReversed(boolean reversed) {
		// Resets only on a real change of direction, so repeating the same value does not rearm
		// the callback.
		if (this.reversed != reversed) {
			resetAnimation();
		}
		
		this.reversed = reversed;
	}

	public Consumer<AnimationComponent> getOnAnimationFinished() {
		return onAnimationFinished;
	}

	public void setOnAnimationFinished(Consumer<AnimationComponent> onAnimationFinished) {
		this.onAnimationFinished = onAnimationFinished;
	}

	public float getAnimationProgress() {
		return animationProgress;
	}

	public void setAnimationProgress(float animationProgress) {
		this.animationProgress = animationProgress;
	}

	public float getDurationInSeconds() {
		return durationInSeconds;
	}

	public void setDurationInSeconds(float durationInSeconds) {
		this.durationInSeconds = durationInSeconds;
	}

	public Function<Float, Float> getEasingFunc() {
		return easingFunc;
	}

	public void setEasingFunc(Function<Float, Float> easingFunc) {
		this.easingFunc = easingFunc;
	}

	public float getAnimationTime() {
		return animationTime;
	}

	public void setAnimationTime(float animationTime) {
		this.animationTime = animationTime;
	}

	public long getStartTime() {
		return startTime;
	}
	
}
