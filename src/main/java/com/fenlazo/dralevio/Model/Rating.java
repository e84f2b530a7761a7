/*
 * Holds one rating record: ids for the rating, user and memory, the review value, a time value and
 * created and updated timestamps as strings, with a getter and setter for each.
 */
package com.fenlazo.dralevio.Model;

public class Rating {

        /**
         * Numeric fields are boxed Integer, so they can be null; unboxing a null one into an int
         * throws NullPointerException.
         */
        public Integer id;
        public Integer userId;
        public Integer memoryId;
        public Integer review;
        /**
         * time is an Integer while createdAt and updatedAt are strings; the class does not convert
         * between them.
         */
        public Integer time;
        public String createdAt;
        public String updatedAt;

        public String getCreatedAt() {
                return createdAt;
        }

        public Integer getId() {
                return id;
        }

        public Integer getMemoryId() {
                return memoryId;
        }

        public Integer getReview() {
                return review;
        }

        public Integer getTime() {
                return time;
        }

        public String getUpdatedAt() {
                return updatedAt;
        }

        public Integer getUserId() {
                return userId;
        }

        public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
        }

        public void setId(Integer id) {
                this.id = id;
        }

        public void setMemoryId(Integer memoryId) {
                this.memoryId = memoryId;
        }

        public void setReview(Integer review) {
                this.review = review;
        }

        public void setTime(Integer time) {
                this.time = time;
        }

        public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
        }

        public void setUserId(Integer userId) {
                this.userId = userId;
        }

}
