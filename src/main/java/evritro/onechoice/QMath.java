package evritro.onechoice;

/**
 * A sum to judge, such as "4+6=10".
 */
public class QMath extends QType
{
	/**
	 * Shown split before '=', so "12-4=8" reads "12-4" over "=8".
	 */
	String text;

	public QMath(String text)
	{
		this.text = text;
	}

	@Override
	public int getType()
	{
		// Must stay 1, the Math mode number.
		return 1;
	}

	@Override
	public String getText()
	{
		return text;
	}
}
