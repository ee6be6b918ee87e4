/*
 * Generates a settings command for a feature, with one argument path per visible property. Each
 * path is the property's name as a fixed argument, followed by a value argument chosen by the
 * property's Java type. ObjectTypeToArgumentMapper holds the type-to-argument table, which init
 * fills, so init must run before build. When the command runs, the matched DigPropertyArgumentPath
 * supplies its property, so execute can set the parsed value and save the feature.
 */
package gov.fenvavo.digmod.core.command.builder;

import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.DigCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.BooleanArgument;
import gov.fenvavo.digmod.core.command.argument.DoubleArgument;
import gov.fenvavo.digmod.core.command.argument.FloatArgument;
import gov.fenvavo.digmod.core.command.argument.IntArgument;
import gov.fenvavo.digmod.core.command.argument.LongArgument;
import gov.fenvavo.digmod.core.command.argument.StaticArgument;
import gov.fenvavo.digmod.core.command.argument.StringArgument;
import gov.fenvavo.digmod.core.command.argument.Vec3dArgument;
import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.core.feature.DigFeature;
import gov.fenvavo.digmod.core.feature.property.DigProperty;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_243;

public class DigFeatureCommandBuilderImpl implements DigFeatureCommandBuilder {
    /**
     * Name given to every value argument.
     */
    private static final String VALUE_NAME = "value";
    private final ObjectTypeToArgumentMapper objectTypeToArgumentMapper = new ObjectTypeToArgumentMapper();

    @Override
    public void init() {
        objectTypeToArgumentMapper.init();
    }

    @Override
    public DigCommand build(DigFeature digFeature) {
        DigFeatureCommand command = new DigFeatureCommand(digFeature);

        for (DigProperty<?> digProperty : digFeature.getProperties()) {
            // Hidden properties get no path, so this command cannot set them.
            if (digProperty.isHidden()) {
                continue;
            }

            // Matches the property's name literally and carries the property itself.
            Argument<DigProperty<?>> propertyName = new StaticArgument<>(digProperty.name(), true, digProperty);
            // The property's type must be one of the classes registered in the mapper's init.
            Argument<?> propertyValue = objectTypeToArgumentMapper.buildArgument(digProperty.getType(), VALUE_NAME);

            DigPropertyArgumentPath digPropertyArgumentPath = new DigPropertyArgumentPath(digProperty);
            // Order matters: execute reads the value from index 1.
            digPropertyArgumentPath.setArguments(propertyName, propertyValue);
            command.addArgumentPath(digPropertyArgumentPath);
        }

        return command;
    }

    public static class DigFeatureCommand extends ArgumentedCommand {
        private final DigFeature digFeature;

        public DigFeatureCommand(DigFeature digFeature) {
            // The command is named after the feature.
            super("Set this features properties.", digFeature.getName());
            this.digFeature = digFeature;
        }

        @Override
        protected void execute(ArgumentPath argumentPath) throws Exception {
            // The cast holds because build adds only DigPropertyArgumentPath paths. The raw type
            // lets set accept a plain Object.
            DigProperty property = ((DigPropertyArgumentPath) argumentPath).getDigProperty();
            Argument<?> valueArgument = argumentPath.getArguments().get(1);
            Object value = valueArgument.get();
            // A null value means the input did not parse, and then nothing is set or saved.
            if (value == null) {
                printErrorMessage("Unable to parse type %s for %s", property.getType().getSimpleName(), property.getName());
                return;
            }

            property.set(value);
            // Saving after set persists the new value. The message then reads the value back from
            // the property.
            featureManager.saveFeatureProperties(digFeature);
            printMessage("Property %s set to %s.", property.getName(), property.get());
        }
    }

    public static class DigPropertyArgumentPath extends ArgumentPath {
        private final DigProperty<?> digProperty;

        public DigPropertyArgumentPath(DigProperty<?> digProperty) {
            this.digProperty = digProperty;
        }

        public DigProperty<?> getDigProperty() {
            return digProperty;
        }
    }

    public static class ObjectTypeToArgumentMapper implements Initializable {
        private Map<Class<?>, ArgumentBuilder> objectToArgument = new HashMap<>();

        @Override
        public void init() {
            // Keys are wrapper classes, and lookup is by exact class, so a property must declare a
            // type such as Integer.class.
            objectToArgument.put(Integer.class, IntArgument::new);
            objectToArgument.put(Boolean.class, BooleanArgument::new);
            objectToArgument.put(Double.class, DoubleArgument::new);
            objectToArgument.put(Float.class, FloatArgument::new);
            objectToArgument.put(Long.class, LongArgument::new);
            objectToArgument.put(String.class, StringArgument::new);
            objectToArgument.put(class_243.class, Vec3dArgument::new);
        }

        public <T> Argument<T> buildArgument(Class<T> type, String name) {
            // Exact-class lookup: a subclass of a registered type finds no builder.
            return objectToArgument.get(type).build(name);
        }

        /**
         * Fits any constructor that takes just a name, which is how the method references in init
         * are stored.
         */
        private interface ArgumentBuilder<T> {
            Argument<T> build(String name);
        }
    }
}
