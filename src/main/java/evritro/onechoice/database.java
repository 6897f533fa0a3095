/*
 * Builds a fixed question bank in memory. The constructor appends hard-coded question objects to
 * five static lists, one per tier from tutorial to extreme, and three static ints hold graded time
 * values. Each question gets an int, a content object and a boolean flag. The content is a QMath
 * with an equation string, a QColor with a hex string and a name, or a QGeometry with two ints.
 * The lists are static and only ever appended to, so they stay empty until a first construction,
 * and each later construction adds every entry again.
 */
package evritro.onechoice;

import java.util.ArrayList;

/**
 * Holds no instance state: all data lives in static fields, so an instance only triggers the
 * filling, and every instance and every class in the package see the same lists.
 */
public class database {
	//create Lists for all designed questions of our application
	static ArrayList<question> questions_tutorial = new ArrayList<question>();
	/**
	 * These lists are package-visible and keep insertion order, so index 0 of each is the first
	 * add call in its section below. For training, after one construction, index equals the first
	 * argument minus 3000, for 67 entries.
	 */
	static ArrayList<question> questions_training = new ArrayList<question>();
	/**
	 * For the easy list, the first argument equals the list index after one construction, 0
	 * through 83, because the values run from 0 without gaps.
	 */
	static ArrayList<question> questions_easy = new ArrayList<question>();
	/**
	 * Hard holds 23 entries after one construction, with first arguments counting up from 1000.
	 */
	static ArrayList<question> questions_hard = new ArrayList<question>();
	/**
	 * For extreme, index equals the first argument minus 2000 after one construction, for 46
	 * entries.
	 */
	static ArrayList<question> questions_extreme = new ArrayList<question>();

	//time per question
	static int timePerQuestion_short = 1500;
	/**
	 * The three values rise in steps of 500 from 1500 to 2500. They are static and not final, so
	 * any class in the package can change them at run time, and every reader sees the change.
	 */
	static int timePerQuestion_normal = 2000;
	static int timePerQuestion_long = 2500;

	/**
	 * Runs five sections, each adding only to its own list. The order of sections does not change
	 * any list, but the order of lines inside a section sets the list order. Nothing is cleared
	 * first, so a second construction leaves every entry in twice; the tutorial list, for example,
	 * grows from 3 to 6 entries.
	 */
	public database() {

		//---------------------- tutorial-questions ---------------------
		questions_tutorial.add(new question(4000, new QMath("1+2=3"), true));
		// All three tutorial entries pass 4000 as the first argument and true as the flag, with
		// one entry of each content kind: math, colour and geometry.
		questions_tutorial.add(new question(4000, new QColor("2900f9", "Blue"), true));
		questions_tutorial.add(new question(4000, new QGeometry(3, 3), true));
		
		//---------------------- training-questions ---------------------
		questions_training.add(new question(3000, new QMath("1+2=3"), true));
		// Training opens with the tutorial's math content, then a colour entry whose name differs
		// from the tutorial's, flagged false. In every list the QMath flag is true exactly when
		// the written equation holds: 5+5=1 gives false, 4+6=10 gives true.
		questions_training.add(new question(3001, new QColor("2900f9", "Pink"), false));
		questions_training.add(new question(3002, new QColor("2900f9", "Blue"), true));
		questions_training.add(new question(3003, new QMath("4+6=10"), true));
		questions_training.add(new question(3004, new QMath("5+5=1"), false));
		questions_training.add(new question(3005, new QColor("ff0000", "Red"), true));
		// The flag of a QColor entry depends on the name paired with the hex string. The same
		// string passed with Red is flagged true, and passed with Blue is flagged false.
		questions_training.add(new question(3006, new QColor("ff0000", "Blue"), false));
		questions_training.add(new question(3007, new QColor("ff8a00", "Black"), false));
		questions_training.add(new question(3008, new QColor("ff8a00", "White"), false));
		questions_training.add(new question(3009, new QMath("1+4=5"), true));
		questions_training.add(new question(3010, new QMath("3+4=6"), false));
		questions_training.add(new question(3011, new QMath("6+1=2"), false));
		// In every list the QGeometry flag is true exactly when its two ints are equal. (0,0),
		// (3,3), (4,4) and (5,5) give true, while (0,3), (3,5) and (3,2) give false.
		questions_training.add(new question(3012, new QGeometry(0, 0), true));
		questions_training.add(new question(3013, new QGeometry(0, 3), false));
		questions_training.add(new question(3014, new QGeometry(3, 3), true));
		questions_training.add(new question(3015, new QGeometry(3, 5), false));
		questions_training.add(new question(3016, new QGeometry(3, 2), false));
		questions_training.add(new question(3017, new QGeometry(4, 4), true));
		questions_training.add(new question(3018, new QGeometry(5, 5), true));
		questions_training.add(new question(3019, new QMath("7+5=10"), false));
		questions_training.add(new question(3020, new QMath("5+5=11"), false));
		questions_training.add(new question(3021, new QMath("1+1=1"), false));
		questions_training.add(new question(3022, new QMath("4+5=6"), false));
		questions_training.add(new question(3023, new QMath("5+5=10"), true));
		questions_training.add(new question(3024, new QMath("5+4=9"), true));
		questions_training.add(new question(3025, new QMath("1+9=10"), true));
		questions_training.add(new question(3026, new QMath("1+9=19"), false));
		questions_training.add(new question(3027, new QMath("2+7=10"), false));
		questions_training.add(new question(3028, new QMath("4+6=8"), false));
		questions_training.add(new question(3029, new QMath("7+3=10"), true));
		questions_training.add(new question(3030, new QMath("2+3=1"), false));
		questions_training.add(new question(3031, new QMath("2+3=5"), true));
		questions_training.add(new question(3032, new QMath("4+6=10"), true));
		questions_training.add(new question(3033, new QMath("4+6=8"), false));
		questions_training.add(new question(3034, new QMath("1+4=5"), true));
		questions_training.add(new question(3035, new QMath("2+6=8"), true));
		questions_training.add(new question(3036, new QMath("6+1=5"), false));
		questions_training.add(new question(3037, new QMath("1+1=3"), false));
		questions_training.add(new question(3038, new QMath("1+1=2"), true));
		questions_training.add(new question(3039, new QMath("5+7=12"), true));
		questions_training.add(new question(3040, new QMath("9+4=4"), false));
		questions_training.add(new question(3041, new QMath("3+4=7"), true));
		questions_training.add(new question(3042, new QMath("5+2=6"), false));
		questions_training.add(new question(3043, new QMath("3+5=8"), true));
		questions_training.add(new question(3044, new QMath("2+3=4"), false));
		questions_training.add(new question(3045, new QMath("5+7=14"), false));
		questions_training.add(new question(3046, new QMath("2+5=7"), true));
		questions_training.add(new question(3047, new QMath("3+6=9"), true));
		questions_training.add(new question(3048, new QMath("1+0=10"), false));
		questions_training.add(new question(3049, new QMath("1+2=12"), false));
		questions_training.add(new question(3050, new QMath("1+3=13"), false));
		questions_training.add(new question(3051, new QMath("1+4=14"), false));
		questions_training.add(new question(3052, new QMath("1+5=15"), false));
		questions_training.add(new question(3053, new QMath("1+6=16"), false));
		questions_training.add(new question(3054, new QMath("2+5=17"), false));
		questions_training.add(new question(3055, new QMath("3+3=6"), true));
		questions_training.add(new question(3056, new QMath("3+2=5"), true));
		questions_training.add(new question(3057, new QMath("7+8=15"), true));
		questions_training.add(new question(3058, new QMath("2+5=7"), true));
		questions_training.add(new question(3059, new QMath("2+5=9"), false));
		questions_training.add(new question(3060, new QMath("2+9=11"), true));
		questions_training.add(new question(3061, new QMath("3+9=13"), false));
		questions_training.add(new question(3062, new QMath("6+5=11"), true));
		questions_training.add(new question(3063, new QMath("4+9=13"), true));
		questions_training.add(new question(3064, new QMath("6+9=8"), false));
		questions_training.add(new question(3065, new QMath("6+3=5"), false));
		questions_training.add(new question(3066, new QMath("1+5=6"), true));

		//---------------------- easy-questions ---------------------
		questions_easy.add(new question(0, new QColor("ff8a00", "Orange"), true));
		questions_easy.add(new question(1, new QMath("2+2=4"), true));
		questions_easy.add(new question(2, new QMath("3+7=20"), false));
		questions_easy.add(new question(3, new QColor("2900f9", "Black"), false));
		questions_easy.add(new question(4, new QMath("2+3=1"), false));
		questions_easy.add(new question(5, new QMath("2+3=5"), true));

		questions_easy.add(new question(6, new QMath("4+6=10"), true));
		questions_easy.add(new question(7, new QMath("4+6=8"), false));
		// Every written result in the easy list is zero or more. Entries 81 and 83, 5-6=11 and
		// 6-9=3, are flagged false because the real results are -1 and -3.
		questions_easy.add(new question(8, new QMath("12-4=8"), true));
		questions_easy.add(new question(9, new QMath("2+6=8"), true));
		questions_easy.add(new question(10, new QMath("6+1=5"), false));
		questions_easy.add(new question(11, new QMath("1+1=3"), false));
		questions_easy.add(new question(12, new QMath("1+1=2"), true));
		questions_easy.add(new question(13, new QMath("5+7=12"), true));
		questions_easy.add(new question(14, new QMath("9-4=4"), false));
		questions_easy.add(new question(15, new QMath("3+4=7"), true));
		questions_easy.add(new question(16, new QMath("5-1=6"), false));
		questions_easy.add(new question(17, new QMath("3+5=8"), true));
		questions_easy.add(new question(18, new QMath("2+3=4"), false));
		questions_easy.add(new question(19, new QMath("5+7=14"), false));
		questions_easy.add(new question(20, new QMath("2+5=7"), true));
		questions_easy.add(new question(21, new QMath("10-1=9"), true));
		questions_easy.add(new question(22, new QColor("2900f9", "Blue"), true));
		questions_easy.add(new question(23, new QColor("ff0000", "Red"), true));
		questions_easy.add(new question(24, new QColor("ff0000", "Purple"), false));
		questions_easy.add(new question(25, new QColor("19A319", "Green"), true));
		questions_easy.add(new question(26, new QColor("19A319", "Red"), false));
		questions_easy.add(new question(27, new QColor("19A319", "Black"), false));
		questions_easy.add(new question(28, new QColor("5C005C", "Purple"), true));
		questions_easy.add(new question(29, new QColor("5C005C", "White"), false));

		questions_easy.add(new question(30, new QMath("10+2=9"), false));
		questions_easy.add(new question(31, new QMath("5+5=4"), false));
		questions_easy.add(new question(32, new QMath("5+5=10"), true));
		questions_easy.add(new question(33, new QMath("4+3=8"), false));
		questions_easy.add(new question(34, new QMath("9-3=6"), true));
		questions_easy.add(new question(35, new QMath("7+2=9"), true));
		questions_easy.add(new question(36, new QMath("1+2=4"), false));
		questions_easy.add(new question(37, new QMath("3-1=2"), true));
		questions_easy.add(new question(38, new QMath("1+1=1"), false));
		questions_easy.add(new question(39, new QMath("1+3=4"), true));
		questions_easy.add(new question(40, new QMath("1+7=8"), true));
		questions_easy.add(new question(41, new QMath("1+8=9"), true));
		questions_easy.add(new question(42, new QMath("1+3=5"), false));
		questions_easy.add(new question(43, new QMath("1+6=9"), false));
		questions_easy.add(new question(44, new QMath("1+7=1"), false));
		questions_easy.add(new question(45, new QMath("3+1=5"), false));
		questions_easy.add(new question(46, new QMath("2+6=3"), false));
		questions_easy.add(new question(47, new QMath("4+7=6"), false));
		questions_easy.add(new question(48, new QMath("4+7=11"), true));
		questions_easy.add(new question(49, new QMath("8-1=7"), true));
		questions_easy.add(new question(50, new QMath("3-3=0"), true));
		questions_easy.add(new question(51, new QMath("4-2=2"), true));
		questions_easy.add(new question(52, new QMath("4+1=5"), true));
		questions_easy.add(new question(53, new QMath("5+6=11"), true));

		//zum ersten mal eine shape
		questions_easy.add(new question(54, new QGeometry(0, 0), true));
		// The twelve geometry entries 54 to 65 hold the same pairs, in the same order and with the
		// same flags, as entries 2034 to 2045 in the extreme list.
		questions_easy.add(new question(55, new QGeometry(0, 3), false));
		questions_easy.add(new question(56, new QGeometry(3, 3), true));
		questions_easy.add(new question(57, new QGeometry(3, 5), false));
		questions_easy.add(new question(58, new QGeometry(3, 2), false));
		questions_easy.add(new question(59, new QGeometry(4, 4), true));
		questions_easy.add(new question(60, new QGeometry(5, 5), true));
		questions_easy.add(new question(61, new QGeometry(3, 8), false));
		questions_easy.add(new question(62, new QGeometry(4, 3), false));
		questions_easy.add(new question(63, new QGeometry(5, 8), false));
		questions_easy.add(new question(64, new QGeometry(0, 1), false));
		questions_easy.add(new question(65, new QGeometry(5, 0), false));

		//and again 18 questions
		questions_easy.add(new question(66, new QMath("5+6=12"), false));
		// 7+8 appears three times in this block, with results 15, 16 and 0. Only 15 is flagged
		// true, as the arithmetic rule requires.
		questions_easy.add(new question(67, new QMath("7+8=15"), true));
		questions_easy.add(new question(68, new QMath("7+8=16"), false));
		questions_easy.add(new question(69, new QMath("3+5=11"), false));
		questions_easy.add(new question(70, new QMath("9+9=18"), true));
		questions_easy.add(new question(71, new QMath("9+8=17"), true));
		questions_easy.add(new question(72, new QMath("9+7=16"), true));
		questions_easy.add(new question(73, new QMath("9+9=21"), false));
		questions_easy.add(new question(74, new QMath("1+6=11"), false));
		questions_easy.add(new question(75, new QMath("7+8=0"), false));
		questions_easy.add(new question(76, new QMath("5+5=20"), false));
		questions_easy.add(new question(77, new QMath("3+6=40"), false));
		questions_easy.add(new question(78, new QMath("1+5=5"), false));
		questions_easy.add(new question(79, new QMath("4+6=46"), false));
		questions_easy.add(new question(80, new QMath("6+5=7"), false));
		questions_easy.add(new question(81, new QMath("5-6=11"), false));
		questions_easy.add(new question(82, new QMath("9+3=12"), true));
		questions_easy.add(new question(83, new QMath("6-9=3"), false));
		
		//---------------------- hard-questions ---------------------
		questions_hard.add(new question(1000, new QMath("3-1=1"), false));
		// The nine subtraction entries 1000 to 1008 come back with identical content and flags as
		// 2025 to 2033 in the extreme list. For example, 1-5=-3 is false because 1-5 is -4, while
		// 2-7=-5 is true.
		questions_hard.add(new question(1001, new QMath("1-2=-1"), true));
		questions_hard.add(new question(1002, new QMath("3-5=-2"), true));
		questions_hard.add(new question(1003, new QMath("1-5=-3"), false));
		questions_hard.add(new question(1004, new QMath("4-1=-5"), false));
		questions_hard.add(new question(1005, new QMath("2-7=-5"), true));
		questions_hard.add(new question(1006, new QMath("6-3=3"), true));
		questions_hard.add(new question(1007, new QMath("3-6=-3"), true));
		questions_hard.add(new question(1008, new QMath("3-6=3"), false));
		questions_hard.add(new question(1009, new QColor("2900f9", "Magenta"), false));
		questions_hard.add(new question(1010, new QColor("2900f9", "Turqoise"), false));
		questions_hard.add(new question(1011, new QColor("ff0000", "Leaves"), false));
		questions_hard.add(new question(1012, new QColor("ff0000", "Red"), true));
		questions_hard.add(new question(1013, new QColor("ff0000", "Yellow"), false));
		questions_hard.add(new question(1014, new QColor("5C005C", "Purple"), true));
		questions_hard.add(new question(1015, new QColor("5C005C", "Pink"), false));
		questions_hard.add(new question(1016, new QGeometry(0, 10), false));
		// (0,0) is flagged true, so the equal-ints rule holds at zero too. (0,10) and (0,4), with
		// only one zero, are false.
		questions_hard.add(new question(1017, new QGeometry(0, 0), true));
		questions_hard.add(new question(1018, new QGeometry(0, 4), false));
		questions_hard.add(new question(1019, new QGeometry(5, 6), false));
		questions_hard.add(new question(1019, new QGeometry(5, 5), true));
		questions_hard.add(new question(1020, new QGeometry(4, 9), false));
		questions_hard.add(new question(1021, new QGeometry(3, 3), true));
		
		//---------------------- extreme-questions ---------------------
		questions_extreme.add(new question(2000, new QMath("3*1=1"), false));
		// Extreme is the only list with * and /, and its flags still follow exact arithmetic.
		// 6/2=2 is false because 6/2 is 3, and 7*9=1 is false because 7*9 is 63.
		questions_extreme.add(new question(2001, new QMath("4/2=2"), true));
		questions_extreme.add(new question(2002, new QMath("3/3=1"), true));
		questions_extreme.add(new question(2003, new QMath("4/1=4"), true));
		questions_extreme.add(new question(2004, new QMath("4/1=3"), false));
		questions_extreme.add(new question(2005, new QMath("3*2=6"), true));
		questions_extreme.add(new question(2006, new QMath("3*4=12"), true));
		questions_extreme.add(new question(2007, new QMath("6*4=10"), false));
		questions_extreme.add(new question(2008, new QMath("8/2=4"), true));
		questions_extreme.add(new question(2009, new QMath("7*9=1"), false));
		questions_extreme.add(new question(2010, new QMath("3*3=9"), true));
		questions_extreme.add(new question(2011, new QMath("3*2=12"), false));
		questions_extreme.add(new question(2012, new QMath("5*5=25"), true));
		questions_extreme.add(new question(2013, new QMath("6/2=2"), false));

		// Entries 2014 to 2024 are all colour entries, eleven in all, built from four hex strings
		// that are each paired with two or three names.
		questions_extreme.add(new question(2014, new QColor("ff0000", "Firered"), true));
		questions_extreme.add(new question(2015, new QColor("ff0000", "Tomato"), true));
		questions_extreme.add(new question(2016, new QColor("5C005C", "Fuchsia"), true));
		questions_extreme.add(new question(2017, new QColor("5C005C", "Gold"), false));
		questions_extreme.add(new question(2018, new QColor("5C005C", "Mocca"), false));
		questions_extreme.add(new question(2019, new QColor("19A319", "Forest"), true));
		questions_extreme.add(new question(2020, new QColor("19A319", "Green"), true));
		questions_extreme.add(new question(2021, new QColor("19A319", "Navy"), false));
		questions_extreme.add(new question(2022, new QColor("2900f9", "Blue"), true));
		// Navy is flagged false with "19A319" at 2021 but true here with "2900f9". This also makes
		// "2900f9" true for both Blue and Navy, so one hex string can carry several true names in
		// a list.
		questions_extreme.add(new question(2023, new QColor("2900f9", "Navy"), true));
		questions_extreme.add(new question(2024, new QColor("2900f9", "Cloud"), false));
		
		questions_extreme.add(new question(2025, new QMath("3-1=1"), false));
		questions_extreme.add(new question(2026, new QMath("1-2=-1"), true));
		questions_extreme.add(new question(2027, new QMath("3-5=-2"), true));
		questions_extreme.add(new question(2028, new QMath("1-5=-3"), false));
		questions_extreme.add(new question(2029, new QMath("4-1=-5"), false));
		questions_extreme.add(new question(2030, new QMath("2-7=-5"), true));
		questions_extreme.add(new question(2031, new QMath("6-3=3"), true));
		questions_extreme.add(new question(2032, new QMath("3-6=-3"), true));
		questions_extreme.add(new question(2033, new QMath("3-6=3"), false));
		
		questions_extreme.add(new question(2034, new QGeometry(0, 0), true));
		questions_extreme.add(new question(2035, new QGeometry(0, 3), false));
		questions_extreme.add(new question(2036, new QGeometry(3, 3), true));
		questions_extreme.add(new question(2037, new QGeometry(3, 5), false));
		questions_extreme.add(new question(2038, new QGeometry(3, 2), false));
		questions_extreme.add(new question(2039, new QGeometry(4, 4), true));
		questions_extreme.add(new question(2040, new QGeometry(5, 5), true));
		questions_extreme.add(new question(2041, new QGeometry(3, 8), false));
		questions_extreme.add(new question(2042, new QGeometry(4, 3), false));
		questions_extreme.add(new question(2043, new QGeometry(5, 8), false));
		questions_extreme.add(new question(2044, new QGeometry(0, 1), false));
		// This is the 46th and last extreme entry, at index 45. It is also the constructor's last
		// add, so all five lists are complete once the constructor returns.
		questions_extreme.add(new question(2045, new QGeometry(5, 0), false));
	}
}
