/*
 * Checks the zoom rules. A positive relative value grows the zoom by 5 percent, as from 1 to 1.05,
 * and a negative value shrinks it, as from 2 to 1.9. Both setters keep 0.01 as the floor.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The camera's zoom rules. */
class CameraTest
{
	@Test
	void relativeZoomGrowsOrShrinksByFivePercentAndNeverReachesZero()
	{
		Camera camera = new Camera(0, 0, 1);
		camera.setRelativeZoomLevel(0.95);
		assertEquals(1.05, camera.getZoomLevel(), 1e-9);

		camera.setZoomLevel(2);
		camera.setRelativeZoomLevel(-0.95);
		assertEquals(1.9, camera.getZoomLevel(), 1e-9);

		camera.setZoomLevel(0);
		assertEquals(0.01, camera.getZoomLevel(), 1e-9);
		camera.setZoomLevel(-3);
		camera.setRelativeZoomLevel(-0.95);
		assertEquals(0.01, camera.getZoomLevel(), 1e-9);
	}
}
