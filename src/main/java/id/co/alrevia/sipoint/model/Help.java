/*
 * Plain holders with public fields, one constructor each and no JSON mapping: Help pairs a
 * question, an answer and an image, and the two static nested classes hold text alone or text with
 * an image.
 */
package id.co.alrevia.sipoint.model;

public class Help{

    public String question;
    public String answer;
    public String image;

    public Help(String question,String answer, String image) {
        this.question = question;
        this.image = image;
        this.answer = answer;
    }

    public static class HelpQuestion{
        public String text;

        public HelpQuestion(String text) {
            this.text = text;
        }
    }

    public static class HelpAnswer{
        public String text;
        public String image;

        public HelpAnswer(String text, String image) {
            this.text = text;
            this.image = image;
        }
    }


}
