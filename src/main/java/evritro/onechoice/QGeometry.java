package evritro.onechoice;

/**
 * A shape with a corner count to judge; image picks the drawable geo_N (0 the round one, 3 to 6
 * the polygons).
 */
public class QGeometry extends QType
{
	int image;
	int corners;

	public QGeometry(int image, int corners)
	{
		this.image = image;
		this.corners = corners;
	}

	@Override
	public int getType()
	{
		// Must stay 3, the Geometry mode number matched against the chosen mode.
		return 3;
	}

	@Override
	public int getImage()
	{
		return image;
	}

	@Override
	public int getCorners()
	{
		return corners;
	}
}
