package de.dalrivex.tools.connector.edp.exceptions;

/**
 * Stand-in for the exception of the ERP's EDP connector library, which no registry serves: thrown
 * when the ERP server cannot be reached. Only what this plug-in uses.
 */
public class ConnectionException extends Exception
{

    private static final long serialVersionUID = 1L;

}
