package de.dalrivex.erp.wb.metadata.util;

/**
 * The Class MetadataChecker.
 */
public class MetadataChecker {

	/** The erp boolean true. */
	public static final String ERP_BOOLEAN_TRUE = "1";

	/** The erp boolean false. */
	public static final String ERP_BOOLEAN_FALSE = "0";


	/**
	 * Checks if is button.
	 *
	 * @param fieldType the field type
	 * @return true, if is button
	 */
	public static boolean isButton(final String fieldType) {
		if (fieldType == null) {
			return false;
		}

		// Matching is by prefix only, so any type code beginning with one of these strings counts
		// as a button; the rest of the code is ignored.
		if (fieldType.startsWith("BU") || fieldType.startsWith("DVB") || fieldType.startsWith("DVZ0")) {
			return true;
		}

		if (fieldType.startsWith("TN")) {
			return true;
		}

		return false;
	}


	/**
	 * Checks if is table field.
	 *
	 * @param inTab the in tab
	 * @return true, if is table field
	 */
	public static boolean isTableField(final String inTab) {
		// Only the exact string "1" yields true; null, "0" and any other value count as not in a
		// table.
		return MetadataChecker.ERP_BOOLEAN_TRUE.equals(inTab);
}
}
