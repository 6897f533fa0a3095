package evritro.onechoice;

/**
 * A colour circle with a name to judge; hex is the colour without '#', such as "2900f9".
 */
public class QColor extends QType
{
	String hex;
	String name;

	public QColor(String hex, String name)
	{
		this.hex = hex;
		this.name = name;
	}

	@Override
	public int getType()
	{
		// Must stay 2, the Color mode number; the game keeps only items whose type equals the
		// mode.
		return 2;
	}

	@Override
	public String getHex()
	{
		return hex;
	}

	@Override
	public String getName()
	{
		return name;
	}
}
