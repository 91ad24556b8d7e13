/*
 * Builds the metadata Ecore model when the class is initialized: six classes, their containment
 * lists and string attributes, and a factory that makes the model's Impl classes. It then
 * publishes the finished package in the global EMF registry. Static fields initialize in textual
 * order before the static block, so every class exists and is in the package before features are
 * added, and registration comes last.
 */
package de.dalrivex.erp.wb.metadata.model;

import de.dalrivex.erp.wb.metadata.model.impl.DatabaseFieldImpl;
import de.dalrivex.erp.wb.metadata.model.impl.DatabaseImpl;
import de.dalrivex.erp.wb.metadata.model.impl.GroupImpl;
import de.dalrivex.erp.wb.metadata.model.impl.InfosystemImpl;
import de.dalrivex.erp.wb.metadata.model.impl.MetadataImpl;
import de.dalrivex.erp.wb.metadata.model.impl.ReferenceImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The EPackage of the metadata model, built in code. It registers itself under its nsURI when this
 * class is first used; in the host, plugin.xml's generated_package extension names it.
 */
public final class MetadataPackage
{
    /**
     * A compile-time constant, inlined where used: reading it alone does not initialize this class
     * and so does not register the package.
     */
    public static final String eNS_URI = "http://www.dalrivex.de/erp/wb/metadata";

    public static final EPackage eINSTANCE = EcoreFactory.eINSTANCE.createEPackage();

    /**
     * Relies on eINSTANCE being assigned above; moved before it, eClass would add to a null
     * package and class initialization would fail.
     */
    public static final EClass METADATA = eClass("Metadata");

    public static final EClass DATABASE = eClass("Database");

    public static final EClass GROUP = eClass("Group");

    public static final EClass DATABASE_FIELD = eClass("DatabaseField");

    public static final EClass INFOSYSTEM = eClass("Infosystem");

    public static final EClass REFERENCE = eClass("Reference");

    static
    {
        eINSTANCE.setName("metadata");
        eINSTANCE.setNsPrefix("metadata");
        eINSTANCE.setNsURI(eNS_URI);
        // Gives the containment tree Metadata, Database, Group, DatabaseField, with infosystems
        // and references held directly by Metadata.
        contain(METADATA, "databases", DATABASE);
        contain(METADATA, "infosystems", INFOSYSTEM);
        contain(METADATA, "references", REFERENCE);
        contain(DATABASE, "groups", GROUP);
        contain(GROUP, "fields", DATABASE_FIELD);
        // These names must match the strings the Impl getters pass to get.
        attribute(GROUP, "id");
        attribute(GROUP, "className");
        attribute(DATABASE_FIELD, "germanName");
        attribute(INFOSYSTEM, "id");
        attribute(INFOSYSTEM, "className");
        attribute(REFERENCE, "name");
        // Lets EMF, for example when loading XMI, create instances of the Impl classes so they can
        // be cast to the model interfaces. The switch goes by class name, and every name not
        // listed, Reference included, gives a ReferenceImpl.
        eINSTANCE.setEFactoryInstance(new EFactoryImpl()
        {
            @Override
            public EObject create(EClass eClass)
            {
                switch (eClass.getName())
                {
                    case "Metadata":
                        return new MetadataImpl();
                    case "Database":
                        return new DatabaseImpl();
                    case "Group":
                        return new GroupImpl();
                    case "DatabaseField":
                        return new DatabaseFieldImpl();
                    case "Infosystem":
                        return new InfosystemImpl();
                    default:
                        return new ReferenceImpl();
                }
            }
        });
        EPackage.Registry.INSTANCE.put(eNS_URI, eINSTANCE);
    }

    private MetadataPackage()
    {
    }

    private static EClass eClass(final String name)
    {
        EClass eClass = EcoreFactory.eINSTANCE.createEClass();
        eClass.setName(name);
        eINSTANCE.getEClassifiers().add(eClass);
        return eClass;
    }

    private static void contain(final EClass owner, final String name, final EClass type)
    {
        EReference reference = EcoreFactory.eINSTANCE.createEReference();
        reference.setName(name);
        reference.setEType(type);
        reference.setContainment(true);
        // -1 is EMF's unbounded upper bound, which makes each containment a many-valued list.
        reference.setUpperBound(-1);
        owner.getEStructuralFeatures().add(reference);
    }

    private static void attribute(final EClass owner, final String name)
    {
        EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
        attribute.setName(name);
        attribute.setEType(EcorePackage.Literals.ESTRING);
        owner.getEStructuralFeatures().add(attribute);
    }
}
