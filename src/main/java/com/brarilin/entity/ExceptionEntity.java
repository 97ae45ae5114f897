/*
 * Turns flat abnormal-result rows (ExceptionResult) into a per-item tree. convertData groups the
 * rows by item code into AllItemsEntity entries, and each entry holds one OneItemInfoGroupEntity
 * per row with its value, range, checkup date and an InterpretationEntity. getAllItems returns
 * that tree, and getBloodPressAllItems filters it down to the two blood pressure codes named by
 * MedicalRecordExceptionActivity. The nested types have no setters, so convertData fills them by
 * writing their private fields directly, which Java allows within one top-level class.
 */
package com.brarilin.entity;

import com.brarilin.ui.medicalrecord.MedicalRecordExceptionActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The abnormal items of a person's checkups: each item with one group per checkup that found it.
 */
public class ExceptionEntity {
    /**
     * convertData does not set this, so it stays null on entities built there.
     */
    private String userName;
    /**
     * Stays null unless filled; convertData always sets it to a list, which is empty when it gets
     * no rows.
     */
    private List<AllItemsEntity> allItems;

    public String getUserName() {
        return userName;
    }

    public List<AllItemsEntity> getAllItems() {
        return allItems;
    }

    /**
     * Returns a new list, in allItems order, holding only the items whose code matches one of the
     * two pressure codes. Example: codes A, shrink, B, expand give the shrink and expand items.
     * Throws NullPointerException if allItems was never set.
     */
    public List<AllItemsEntity> getBloodPressAllItems() {
        List<AllItemsEntity> items = new ArrayList<AllItemsEntity>();
        for (AllItemsEntity item : allItems) {
            if (item.isBloodPressure()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Groups stored rows by item code, keeping the order in which the codes first appear.
     */
    public static ExceptionEntity convertData(List<ExceptionResult> results) {
        // Each call builds a fresh entity. A null results list or a null row throws
        // NullPointerException, because both are dereferenced.
        ExceptionEntity entity = new ExceptionEntity();
        entity.allItems = new ArrayList<AllItemsEntity>();
        for (ExceptionResult result : results) {
            AllItemsEntity item = null;
            // Linear search over the items built so far, so grouping keeps first-appearance order.
            // Example: rows with codes A, B, A give item A with two groups, then item B with one.
            for (AllItemsEntity it : entity.allItems) {
                // A null code never matches, so every row with a null item code becomes its own
                // item with a single group.
                if (it.itemCode != null && it.itemCode.equals(result.itemCode)) {
                    item = it;
                    break;
                }
            }
            if (item == null) {
                item = new AllItemsEntity();
                // Name and definition come from the first row of each code; later rows with that
                // code do not change them, even if their text differs.
                item.itemCode = result.itemCode;
                item.itemName = result.itemName;
                item.definition = result.definition;
                item.oneItemInfoGroup = new ArrayList<AllItemsEntity.OneItemInfoGroupEntity>();
                entity.allItems.add(item);
            }
            // One group per row, appended in input order, so a code's groups keep the row order
            // and are not sorted by checkDate.
            AllItemsEntity.OneItemInfoGroupEntity group = new AllItemsEntity.OneItemInfoGroupEntity();
            group.result = result.result;
            group.unit = result.unit;
            group.ranges = result.ranges;
            group.maxRange = result.maxRange;
            group.minRange = result.minRange;
            group.barCode = result.barCode;
            group.checkDate = result.checkDate;
            // An interpretation is always created, even when all four source fields are null, so
            // converted groups never return null from getInterpretation.
            group.interpretation = new AllItemsEntity.OneItemInfoGroupEntity.InterpretationEntity();
            group.interpretation.solution = result.solution;
            group.interpretation.factor = result.factor;
            group.interpretation.sense = result.sense;
            // ExceptionResult has a setter but no getter for level; this direct field read is how
            // level reaches the interpretation.
            group.interpretation.level = result.level;
            item.oneItemInfoGroup.add(group);
        }
        return entity;
    }

    /**
     * Serializable along with its nested group and interpretation types; ExceptionEntity and
     * ExceptionResult are not.
     */
    public static class AllItemsEntity implements Serializable {
        private String itemName;
        private String itemCode;
        private String definition;
        private List<OneItemInfoGroupEntity> oneItemInfoGroup;

        public String getItemName() {
            return itemName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getDefinition() {
            return definition;
        }

        public List<OneItemInfoGroupEntity> getOneItemInfoGroup() {
            return oneItemInfoGroup;
        }

        /**
         * Systolic and diastolic pressure are shown together.
         */
        public boolean isBloodPressure() {
            // Calls equalsIgnoreCase on the activity's code constants, so a null itemCode goes in
            // as the argument and yields false, and case is ignored.
            return MedicalRecordExceptionActivity.shrinkBloodCode.equalsIgnoreCase(itemCode)
                    || MedicalRecordExceptionActivity.expandBloodCode.equalsIgnoreCase(itemCode);
        }

        /**
         * One checkup's reading of an item. Values, ranges and limits are kept as unparsed
         * Strings, and nothing in this class compares them.
         */
        public static class OneItemInfoGroupEntity implements Serializable {
            private InterpretationEntity interpretation;
            private String result;
            private String unit;
            private String ranges;
            private String maxRange;
            private String minRange;
            private String barCode;
            private String checkDate;

            public InterpretationEntity getInterpretation() {
                return interpretation;
            }

            public String getResult() {
                return result;
            }

            public String getUnit() {
                return unit;
            }

            public String getRanges() {
                return ranges;
            }

            public String getMaxRange() {
                return maxRange;
            }

            public String getMinRange() {
                return minRange;
            }

            public String getBarCode() {
                return barCode;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public static class InterpretationEntity implements Serializable {
                private String solution;
                private String factor;
                private String sense;
                private String level;

                public String getSolution() {
                    return solution;
                }

                public String getFactor() {
                    return factor;
                }

                public String getSense() {
                    return sense;
                }

                public String getLevel() {
                    return level;
                }
            }
        }
    }

    /**
     * One stored row: an item as found by one checkup.
     */
    public static class ExceptionResult {
        /**
         * Flat row holding every column. Every field but level, barCode, idNumber and idType has
         * both a getter and a setter; those four have only setters. convertData reads level and
         * barCode directly and copies neither idNumber nor idType into the tree.
         */
        private String itemCode;
        private String itemName;
        private String definition;
        private String sense;
        private String factor;
        private String solution;
        private String level;
        private String checkDate;
        private String result;
        private String minRange;
        private String maxRange;
        private String unit;
        private String ranges;
        private String barCode;
        private String idNumber;
        private String idType;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public String getSense() {
            return sense;
        }

        public void setSense(String sense) {
            this.sense = sense;
        }

        public String getFactor() {
            return factor;
        }

        public void setFactor(String factor) {
            this.factor = factor;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMinRange() {
            return minRange;
        }

        public void setMinRange(String minRange) {
            this.minRange = minRange;
        }

        public String getMaxRange() {
            return maxRange;
        }

        public void setMaxRange(String maxRange) {
            this.maxRange = maxRange;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRanges() {
            return ranges;
        }

        public void setRanges(String ranges) {
            this.ranges = ranges;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }
    }
}
